/*
 * Stand-in for OpenCV's Point, under the library's shortened names: a is x, b is y.
 */
package org.opencv.core;

public class c {

    public double a;
    public double b;

    public c(double a, double b) {
        this.a = a;
        this.b = b;
    }
}
