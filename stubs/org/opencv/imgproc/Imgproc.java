/*
 * Stand-in for OpenCV's Imgproc, under the library's shortened member names; hands the work to
 * bytedeco's OpenCV.
 */
package org.opencv.imgproc;

import org.bytedeco.opencv.global.opencv_imgproc;
import org.bytedeco.opencv.opencv_core.Point;
import org.bytedeco.opencv.opencv_core.Scalar;
import org.opencv.core.Mat;
import org.opencv.core.c;
import org.opencv.core.e;

public class Imgproc {

    /** Converts src into dst by the colour conversion code, giving dst dstCn channels. */
    public static void a(Mat src, Mat dst, int code, int dstCn) {
        opencv_imgproc.cvtColor(src.nativeMat, dst.nativeMat, code, dstCn, 0);
    }

    /** Draws the outline of the box from pt1 to pt2, thickness pixels wide. */
    public static void b(Mat img, c pt1, c pt2, e color, int thickness) {
        opencv_imgproc.rectangle(img.nativeMat, new Point((int) pt1.a, (int) pt1.b),
                new Point((int) pt2.a, (int) pt2.b),
                new Scalar(color.val[0], color.val[1], color.val[2], color.val[3]),
                thickness, opencv_imgproc.LINE_8, 0);
    }
}
