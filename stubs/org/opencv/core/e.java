/*
 * Stand-in for OpenCV's Scalar, under the library's shortened names: a colour of four values.
 */
package org.opencv.core;

public class e {

    public final double[] val;

    public e(double v0, double v1, double v2, double v3) {
        val = new double[]{v0, v1, v2, v3};
    }
}
