/*
 * Stand-in for OpenCV's library loader, under the library's shortened names: loads bytedeco's
 * OpenCV natives.
 */
package org.opencv.android;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.global.opencv_imgcodecs;
import org.bytedeco.opencv.global.opencv_objdetect;

public class f {

    /** Loads the native library; false when it can't be loaded here. */
    public static boolean a() {
        try {
            Loader.load(opencv_objdetect.class);
            Loader.load(opencv_imgcodecs.class);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
