/*
 * Stand-in for OpenCV's camera view base, under the library's shortened names: the listener that
 * a camera view (see e) hands its frames to, and the frame it hands on.
 */
package org.opencv.android;

import org.opencv.core.Mat;

public class b {

    public interface c {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        /** Returns the frame to show. */
        Mat onCameraFrame(b_2 inputFrame);
    }

    public interface b_2 {
        /** The gray frame. */
        Mat a();

        /** The RGBA frame. */
        Mat b();
    }
}
