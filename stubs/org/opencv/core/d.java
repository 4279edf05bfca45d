/*
 * Stand-in for OpenCV's Rect, under the library's shortened names.
 */
package org.opencv.core;

public class d {

    private final int x;
    private final int y;
    private final int width;
    private final int height;

    d(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The top left corner. */
    public c c() {
        return new c(x, y);
    }

    /** The bottom right corner, just outside the box. */
    public c a() {
        return new c(x + width, y + height);
    }
}
