/*
 * Stand-in for OpenCV's Size, under the library's shortened names. The empty size means no bound.
 */
package org.opencv.core;

public class f {

    public final double width;
    public final double height;

    public f(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public f() {
        this(0, 0);
    }
}
