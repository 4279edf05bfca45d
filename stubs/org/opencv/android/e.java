/*
 * Stand-in for OpenCV's camera view, under the library's shortened name: it stands for the device
 * on android.hardware.Camera, and hands each NV21 preview frame to the listener as gray and RGBA
 * Mats (through bytedeco's OpenCV). It does not draw the returned frame.
 */
package org.opencv.android;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.bytedeco.opencv.global.opencv_imgproc;
import org.opencv.core.Mat;

public class e extends SurfaceView {

    protected Camera mCamera;
    protected int mCameraIndex;

    private b.c listener;
    private boolean started;

    public e(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCvCameraViewListener(b.c listener) {
        this.listener = listener;
    }

    /** Opens the camera at mCameraIndex and starts handing its frames to the listener. */
    public void enableView() {
        mCamera = Camera.open(mCameraIndex);
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        listener.onCameraViewStarted(width, height);
        started = true;
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                org.bytedeco.opencv.opencv_core.Mat yuv = new org.bytedeco.opencv.opencv_core.Mat(
                        height + height / 2, width, org.opencv.core.a.a);
                yuv.data().put(data);
                final Mat gray = new Mat(yuv.rowRange(0, height));
                final Mat rgba = new Mat(new org.bytedeco.opencv.opencv_core.Mat());
                opencv_imgproc.cvtColor(yuv, rgba.nativeMat, opencv_imgproc.COLOR_YUV2RGBA_NV21, 4, 0);
                listener.onCameraFrame(new b.b_2() {
                    @Override
                    public Mat a() {
                        return gray;
                    }

                    @Override
                    public Mat b() {
                        return rgba;
                    }
                });
            }
        });
        mCamera.startPreview();
    }

    /** Stops and releases the camera, and tells the listener once it had started. */
    public void disableView() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
        if (started) {
            started = false;
            listener.onCameraViewStopped();
        }
    }
}
