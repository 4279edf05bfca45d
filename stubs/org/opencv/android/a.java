/*
 * Stand-in for OpenCV's loader callback, under the library's shortened name. Status 0 means that
 * the library is ready; this stand-in only logs any other status.
 */
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class a {

    public a(Context context) {
    }

    public void onManagerConnected(int status) {
        Log.e("OpenCV", "OpenCV is not ready, status " + status);
    }
}
