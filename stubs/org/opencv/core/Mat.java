/*
 * Stand-in for OpenCV's Mat, under the library's shortened member names that the app calls. The
 * work is done by bytedeco's OpenCV, whose Mat this wraps.
 */
package org.opencv.core;

import org.bytedeco.opencv.opencv_core.Range;

public class Mat {

    public final org.bytedeco.opencv.opencv_core.Mat nativeMat;

    public Mat(int rows, int cols, int type) {
        this(new org.bytedeco.opencv.opencv_core.Mat(rows, cols, type));
    }

    public Mat(org.bytedeco.opencv.opencv_core.Mat nativeMat) {
        this.nativeMat = nativeMat;
    }

    /** The row count. */
    public int l() {
        return nativeMat.rows();
    }

    /** The column count. */
    public int b() {
        return nativeMat.cols();
    }

    /** Releases the data. */
    public void k() {
        nativeMat.release();
    }

    /** The rows rowStart..rowEnd-1 and columns colStart..colEnd-1, sharing this Mat's data. */
    public Mat m(int rowStart, int rowEnd, int colStart, int colEnd) {
        return new Mat(nativeMat.apply(new Range(rowStart, rowEnd), new Range(colStart, colEnd)));
    }

    /** Copies this Mat into dst, which is reallocated unless it has this size and type. */
    public void d(Mat dst) {
        nativeMat.copyTo(dst.nativeMat);
    }

    /** Writes alpha * this + beta into dst, of type rtype (-1: this Mat's type). */
    public void c(Mat dst, int rtype, double alpha, double beta) {
        nativeMat.convertTo(dst.nativeMat, rtype, alpha, beta);
    }
}
