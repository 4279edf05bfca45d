/*
 * Runs live face detection on camera frames and hands off a face once detection has held steady.
 * On resume the loader callback copies a frontal-face cascade resource to a private file, builds a
 * CascadeClassifier and enables the camera view. Each camera frame then runs the detection
 * Runnable on a single-thread executor and waits for it. The Runnable shares mRgba, mGray, the
 * corner points and the counters with the frame callback. After enough detections the frame is
 * saved, sent to the media scanner and passed with the face corners and the words to
 * DetectedActivity, and this screen finishes.
 */
package com.jalbeza.app.allscanner.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeza.app.allscanner.CameraView;
import com.jalbeza.app.allscanner.Const;
import com.jalbeza.app.allscanner.R;
import com.jalbeza.app.allscanner.helpers.StorageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.opencv.android.a;
import org.opencv.android.b;
import org.opencv.core.Mat;
import org.opencv.core.c;
import org.opencv.core.d;
import org.opencv.core.e;
import org.opencv.core.f;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

/**
 * Registered in onCreate as the camera view's listener, so the camera view calls
 * onCameraViewStarted, onCameraFrame and onCameraViewStopped on it.
 */
public class DetectingActivity extends BaseActivity implements b.c, Const {
	
	private static final String TAG = "MainActivity";
	private static final e FACE_RECT_COLOR = new e(0.0, 255.0, 0.0, 255.0);
	
	@BindView(R.id.textView1) TextView textView1;
	@BindView(R.id.seekBarZoom) SeekBar seekBarZoom;
	
	/**
	 * Key of the words array extra, which onCreate reads and which is forwarded to
	 * DetectedActivity under this same key.
	 */
	public static final String ARG_WORDS_ARRAY = "words_array";
	
	private String[] wordsArray;
	/**
	 * Fraction of the value read from mGray.l() that fixes the minimum detection size;
	 * mAbsoluteFaceSize stays 0 until that size is computed.
	 */
	private float mRelativeFaceSize = 0.3f;
	private int mAbsoluteFaceSize = 0;	
	private CameraView mOpenCvCameraView;	
	private Mat mRgba;
	private Mat mGray;
	private Mat mBgra;
	private File mCascadeFile;
	private CascadeClassifier mJavaDetector;
	private org.opencv.core.b detectedFaces;
	
	/**
	 * Corners of the latest widened face box; lastPointStart and lastPointStop hold the previous
	 * box for the steadiness check.
	 */
	private c pointStart;
	private c pointStop;
	
	private c lastPointStart;
	private c lastPointStop;
	
	private ThreadPoolExecutor executor;
	private Thread thread;
		
	/**
	 * detectCount counts consecutive frames with a face and drops to 0 on a frame without one.
	 * detectCountRect counts boxes that moved at most 50 and is reset only by a larger move or a
	 * save.
	 */
	private int detectCount = 0;
	private int detectCountRect = 0;
	private static final int DETECT_TIMES = 20;
	
	/**
	 * onResume calls this directly with status 0 on every resume; any other status goes to the
	 * superclass handler.
	 */
	private a mLoaderCallback = new a(this) {
		@Override
		public void onManagerConnected(int status) {
			switch (status) {
				case 0:
					try {
						//Load cascade file from application resources
						InputStream is = getResources().openRawResource(R.raw.lbpcascade_frontalface);
						File cascadeDir = getDir("cascade", Context.MODE_PRIVATE);
						mCascadeFile = new File(cascadeDir, "lbpcascade_frontalface.xml");
						// The classifier is built from a file path, so the resource is copied out;
						// each read writes only its bytesRead bytes of the 4096-byte buffer.
						FileOutputStream os = new FileOutputStream(mCascadeFile);

						byte[] buffer = new byte[4096];
						int bytesRead;
						while ((bytesRead = is.read(buffer)) != -1) {
							os.write(buffer, 0, bytesRead);
						}
						is.close();
						os.close();

						mJavaDetector = new CascadeClassifier(mCascadeFile.getAbsolutePath());
						// When b() returns true the detector is set to null, and the Runnable then
						// skips detection but still reads detectedFaces.
						if (mJavaDetector.b()) {
							Log.e(TAG, "Failed to load cascade classifier");
							mJavaDetector = null;
						} else
							Log.i(TAG, "Loaded cascade classifier from " + mCascadeFile.getAbsolutePath());

						cascadeDir.delete();

						// The camera view is enabled only after the classifier step, and not at
						// all if the copy throws an IOException.
						mOpenCvCameraView.enableView();
					} catch (IOException e) {
						e.printStackTrace();
						Log.e(TAG, "Failed to load cascade. Exception thrown: " + e);
					}
					break;
				default:
					super.onManagerConnected(status);
					break;
			}
		}
	};
	
	public DetectingActivity() { }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_face_detecting);
		ButterKnife.bind(this);
		
		mOpenCvCameraView = findViewById(R.id.fd_activity_surface_view);
		mOpenCvCameraView.setCvCameraViewListener(this);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {			
			wordsArray = bundle.getStringArray(ARG_WORDS_ARRAY);
		}

		Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/roboto-black.ttf");
		textView1.setTypeface(myFont);
		
		// The slider passes its progress straight to setZoom; onCameraViewStarted sets its maximum
		// and visibility.
		seekBarZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {				
				mOpenCvCameraView.setZoom(progress);
			}
		});
		
		// Starting at (0, 0) means the first detection counts as a large move unless every corner
		// coordinate is within 50 of zero.
		lastPointStop = new c(0, 0);
		lastPointStart = new c(0, 0);
		
		// This thread is never started. It is only submitted to the executor as a Runnable, so
		// run() executes on the executor's worker while onCameraFrame waits.
		thread = new Thread(new Runnable() {
			public void run() {
				// Computed once: a value of 480 gives round(480 × 0.3) = 144. A result of 0 leaves
				// the field at 0, so it is tried again on the next frame.
				if (mAbsoluteFaceSize == 0) {
					int height = mGray.l();
					if (Math.round(height * mRelativeFaceSize) > 0)
						mAbsoluteFaceSize = Math.round(height * mRelativeFaceSize);
				}
				
				if (mJavaDetector != null)
					mJavaDetector.a(mGray, detectedFaces, 1.1, 2, 2,
						new f(mAbsoluteFaceSize, mAbsoluteFaceSize), new f());										

				// Only the first entry is used when several are returned.
				d[] facesArray = detectedFaces.p();
				if (facesArray.length != 0) {
					pointStart = facesArray[0].c();
					pointStop = facesArray[0].a();

					// Widens the box on each side by 6% of mRgba.b() on a and 8% of mRgba.l() on
					// b, clamped to 0 and to those values. With mRgba.b() = 640, a start of 20
					// becomes 0 (20 − 38.4 < 0) and a start of 100 becomes 61.6.
					if (pointStart.a - (0.06 * mRgba.b()) < 0)
						pointStart.a = 0;
					else
						pointStart.a = pointStart.a - (0.06 * mRgba.b());

					if (pointStart.b  - (0.08 * mRgba.l()) < 0)
						pointStart.b = 0;
					else
						pointStart.b = pointStart.b - (0.08 * mRgba.l());

					if (pointStop.a + (0.06 * mRgba.b()) > mRgba.b())
						pointStop.a = mRgba.b();
					else
						pointStop.a = pointStop.a + (0.06 * mRgba.b());

					if (pointStop.b + (0.08 * mRgba.l()) > mRgba.l())
						pointStop.b = mRgba.l();
					else
						pointStop.b = pointStop.b + (0.08 * mRgba.l());
					
					// The differences are truncated to int. For example, a last start of (100, 80)
					// and a new start of (130, 90) give −30 and −10; if both stop differences are
					// also within 50, detectCountRect grows.
					int diffStartX = (int)(lastPointStart.a - pointStart.a);
					int diffStartY = (int)(lastPointStart.b - pointStart.b);
					int diffEndX = (int)(lastPointStop.a - pointStop.a);
					int diffEndY = (int)(lastPointStop.b - pointStop.b);

					if (Math.abs(diffStartX) > 50 || Math.abs(diffStartY) > 50 || Math.abs(diffEndX) > 50 || Math.abs(diffEndY) > 50)
						detectCountRect = 0;
					else
						detectCountRect++;

					lastPointStart = pointStart;
					lastPointStop = pointStop;

					Imgproc.b(mRgba, pointStart, pointStop, FACE_RECT_COLOR, 3);
					detectCount++;
				}
				else
					detectCount = 0;
				
				// Fires after 20 straight frames with a face, or after 20 steady boxes. Steady
				// boxes can build up across faceless frames, because those frames do not reset
				// detectCountRect.
				if (detectCount >= DETECT_TIMES || detectCountRect >= DETECT_TIMES) {
					mRgba.m((int)pointStart.b, (int)pointStop.b, (int)pointStart.a, (int)pointStop.a).d(mGray);
					mRgba.c(mRgba, -1, 1.0, -125.0);

					mGray.d(mRgba.m((int)pointStart.b, (int)pointStop.b, (int)pointStart.a, (int)pointStop.a));
					// The counters are reset only when the write succeeds. On failure they stay at
					// 20 or more, so the next frame tries to save again.
					File file = StorageHelper.getImageFile(getApplicationContext());
					if (saveImageWithDetectedFace(file, mRgba)) {
						detectCount = 0;
						detectCountRect = 0;
						galleryAddPic(file.getAbsolutePath());

						Intent intent = new Intent(getApplicationContext(), DetectedActivity.class);							
						intent.putExtra(DetectedActivity.ARG_FILE_PATH, file.getAbsolutePath());
						intent.putExtra(DetectedActivity.ARG_START_POINT_X, (int)pointStart.a);
						intent.putExtra(DetectedActivity.ARG_START_POINT_Y, (int)pointStart.b);
						intent.putExtra(DetectedActivity.ARG_STOP_POINT_X, (int)pointStop.a);
						intent.putExtra(DetectedActivity.ARG_STOP_POINT_Y, (int)pointStop.b);
						intent.putExtra(ARG_WORDS_ARRAY, wordsArray);
						startActivity(intent);
						finish();
					}
				}
			}
		});
		
		// One worker with an unbounded queue. Because onCameraFrame waits on each task, at most
		// one detection runs at a time.
		executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<>());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mOpenCvCameraView != null)
			mOpenCvCameraView.disableView();
		executor.shutdown();
	}

	@Override
	public void onResume() {
		super.onResume();
		// When this check fails the callback is skipped, so this resume loads no classifier and
		// does not enable the camera view.
		if (!org.opencv.android.f.a()) {
			Log.d(TAG, "Error! OpenCV library not found!");
		} else {
			mLoaderCallback.onManagerConnected(0);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mOpenCvCameraView != null)
			mOpenCvCameraView.disableView();
	}

	@Override
	public void onCameraViewStarted(int width, int height) {		
		if (mOpenCvCameraView.isZoomSupported()) {
			seekBarZoom.setMax(mOpenCvCameraView.getMaxZoom());
			seekBarZoom.setVisibility(View.VISIBLE);
		}
		
		// The buffers are sized to the camera. Each frame replaces mRgba and mGray, while mBgra is
		// kept as the target when saving.
		mGray = new Mat(height, width, org.opencv.core.a.a);
		mRgba = new Mat(height, width, org.opencv.core.a.b);
		detectedFaces = new org.opencv.core.b();
		mBgra = new Mat(height, width, org.opencv.core.a.b);
	}

	@Override
	public void onCameraViewStopped() {
		mGray.k();
		mRgba.k();
	}

	/**
	 * Fills mBgra from mat with Imgproc.a, then returns whether Imgcodecs.a wrote it to the file
	 * path. mBgra must already exist from onCameraViewStarted.
	 */
	private boolean saveImageWithDetectedFace(File pictureFile, Mat mat) { 
		Imgproc.a(mat, mBgra, 4, 4); 

		if (Imgcodecs.a(pictureFile.getAbsolutePath(), mBgra)) 
			return true;
		else 
			return false;
	}
	
	private void galleryAddPic(String currentPhotoPath) {
	    // Asks the media scanner to index the saved file so that other apps can list it.
	    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	    mediaScanIntent.setData(Uri.fromFile(new File(currentPhotoPath)));
	    this.sendBroadcast(mediaScanIntent);
	}

	@Override
	public Mat onCameraFrame(b.b_2 inputFrame) {
		// The frame's mats are stored before the task is submitted, so the Runnable works on this
		// frame.
		mRgba = inputFrame.b();
		mGray = inputFrame.a();
					
		try {
			// get() blocks this callback until detection ends. Interruptions and task exceptions
			// are only printed, and the frame is still returned.
			executor.submit(thread).get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		
		//return Preview image back to OpenCV screen
		return mRgba;
	}
	
	@Override
	public void onBackPressed() {
		// Back returns to AddNamesActivity, passing the words under its ARG_WORDS_ARRAY, and closes
		// this screen.
		Intent intent = new Intent(this,AddNamesActivity.class);
		intent.putExtra(AddNamesActivity.ARG_WORDS_ARRAY, wordsArray);
		startActivity(intent);
		finish();		
	}	
}
