/*
 * Stand-in for OpenCV's MatOfRect, under the library's shortened names: the boxes that the face
 * detector finds, held in bytedeco's RectVector.
 */
package org.opencv.core;

import org.bytedeco.opencv.opencv_core.Rect;
import org.bytedeco.opencv.opencv_core.RectVector;

public class b {

    public final RectVector rects = new RectVector();

    /** The boxes as an array. */
    public d[] p() {
        d[] boxes = new d[(int) rects.size()];
        for (int i = 0; i < boxes.length; i++) {
            Rect rect = rects.get(i);
            boxes[i] = new d(rect.x(), rect.y(), rect.width(), rect.height());
        }
        return boxes;
    }
}
