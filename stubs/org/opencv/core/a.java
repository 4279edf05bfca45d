/*
 * Stand-in for OpenCV's CvType, under the library's shortened names: the Mat types that the app
 * uses.
 */
package org.opencv.core;

public class a {

    /** One unsigned byte channel (CV_8UC1). */
    public static final int a = 0;

    /** Four unsigned byte channels (CV_8UC4). */
    public static final int b = 24;
}
