/*
 * Camera preview view that adds zoom queries and zoom control on top of its superclass, working on
 * the inherited mCamera through its Camera.Parameters. Only isZoomSupported and setZoom check that
 * mCamera is set before using it.
 */
package com.jalbeza.app.allscanner;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;

public class CameraView extends org.opencv.android.e implements Const {

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraIndex = 0;
    }

    public int getMaxZoom() {
        return mCamera.getParameters().getMaxZoom();
    }

    /**
     * With no camera set, this reports false instead of asking for parameters.
     */
    public boolean isZoomSupported() {
        if (mCamera != null) {
            return mCamera.getParameters().isZoomSupported();
        }
        return false;
    }

    /**
     * The whole parameter set is read, changed and written back. If the write fails, the error is
     * logged and the zoom stays where it was.
     */
    public void setZoom(int level) {
        if (mCamera != null) {
            try {
                Camera.Parameters params = mCamera.getParameters();
                params.setZoom(level);
                mCamera.setParameters(params);
            } catch (Exception e) {
                Log.e(TAG, "Failed to set zoom");
            }
        }
    }

}
