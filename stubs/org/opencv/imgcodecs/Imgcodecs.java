/*
 * Stand-in for OpenCV's Imgcodecs, under the library's shortened member names; hands the work to
 * bytedeco's OpenCV.
 */
package org.opencv.imgcodecs;

import org.bytedeco.opencv.global.opencv_imgcodecs;
import org.opencv.core.Mat;

public class Imgcodecs {

    /** Writes the image in the format that the file name's extension gives; false on failure. */
    public static boolean a(String filename, Mat img) {
        return opencv_imgcodecs.imwrite(filename, img.nativeMat);
    }
}
