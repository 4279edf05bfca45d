/*
 * Stand-in for OpenCV's CascadeClassifier, under the library's shortened member names; hands the
 * work to bytedeco's OpenCV.
 */
package org.opencv.objdetect;

import org.bytedeco.opencv.opencv_core.Size;
import org.opencv.core.Mat;
import org.opencv.core.b;
import org.opencv.core.f;

public class CascadeClassifier {

    private final org.bytedeco.opencv.opencv_objdetect.CascadeClassifier classifier;

    public CascadeClassifier(String filename) {
        classifier = new org.bytedeco.opencv.opencv_objdetect.CascadeClassifier(filename);
    }

    /** True when no cascade could be loaded. */
    public boolean b() {
        return classifier.empty();
    }

    /** Finds the objects in image at every scale, into objects. */
    public void a(Mat image, b objects, double scaleFactor, int minNeighbors, int flags,
                  f minSize, f maxSize) {
        classifier.detectMultiScale(image.nativeMat, objects.rects, scaleFactor, minNeighbors, flags,
                new Size((int) minSize.width, (int) minSize.height),
                new Size((int) maxSize.width, (int) maxSize.height));
    }
}
