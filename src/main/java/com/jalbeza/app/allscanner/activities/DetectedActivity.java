/*
 * Plays a timed scanning effect over a photo and then names one of the given words at random as
 * the result. onCreate reads the photo path, rectangle points and words from the intent, starts
 * the line and text animations and loads the photo. It then chains three CountDownTimers: 5 s of
 * scanning lines, 3 s of the analyzing text, and the chosen result shown for 4 s. When the last
 * timer ends, the screen is saved over the photo file and DetectingActivity starts again with the
 * same words.
 */
package com.jalbeza.app.allscanner.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeza.app.allscanner.R;
import com.squareup.picasso.t;
import com.squareup.picasso.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class DetectedActivity extends BaseActivity {

  public static final String ARG_WORDS_ARRAY = "words_array";
  public static final String ARG_FILE_PATH = "path_file";
  public static final String ARG_START_POINT_X = "start_point_x";
  public static final String ARG_START_POINT_Y = "start_point_y";
  public static final String ARG_STOP_POINT_X = "stop_point_x";
  public static final String ARG_STOP_POINT_Y = "stop_point_y";

  /**
   * COLOR_FRIEND marks a picked word; COLOR_NEUTRAL marks the neutral result, which appears only
   * in the single-word case.
   */
  private static final String COLOR_FRIEND = "#00B4FF";
  private static final String COLOR_NEUTRAL = "#FF0000";


  @BindView(R.id.textView1)
  TextView textView1;
  @BindView(R.id.mainLayout)
  RelativeLayout mainLayout;
  @BindView(R.id.imageViewBlue1)
  ImageView imageViewBlue1;
  @BindView(R.id.imageViewBlue2)
  ImageView imageViewBlue2;
  @BindView(R.id.imageViewBlue3)
  ImageView imageViewBlue3;
  @BindView(R.id.imageViewBlue4)
  ImageView imageViewBlue4;
  @BindView(R.id.imageViewBlue5)
  ImageView imageViewBlue5;
  @BindView(R.id.imageViewBlue6)
  ImageView imageViewBlue6;
  @BindView(R.id.imageViewBlue7)
  ImageView imageViewBlue7;
  @BindView(R.id.imageView1)
  ImageView imageViewPhoto;
  @BindView(R.id.imageViewRed2)
  ImageView imageViewRed2;
  @BindView(R.id.imageViewRed1)
  ImageView imageViewRed1;
  @BindView(R.id.scanningLinesLayout)
  RelativeLayout scanningLinesLayout;

  private String[] wordsArray;
  /**
   * Each timer starts the next one from its onFinish, so only one runs at a time.
   */
  private CountDownTimer timer1;
  private CountDownTimer timer2;
  private CountDownTimer timer3;

  private int width;
  private int height;
  private Display display;
  private String pathPhoto;
  private String pathPhotoPicasso;
  private int marginTop;
  private int marginLeft;
  private int layoutWidth;
  private int layoutHeight;

  /**
   * The lines' animations keep running on the hidden views.
   */
  private void hideScanningLines() {
    scanningLinesLayout.setVisibility(View.GONE);
  }

  /**
   * Builds a horizontal sweep from fromXValue to toXValue of the view's own width, repeating
   * forever from the start. onCreate uses -0.6 to 0.6 over 2100 ms.
   */
  private Animation getAnimation(float fromXValue, float toXValue, long duration, long startOffset) {
    final Animation animationBlue = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, fromXValue,
        Animation.RELATIVE_TO_SELF, toXValue,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f);
    animationBlue.setDuration(duration);
    animationBlue.setRepeatCount(Animation.INFINITE);
    animationBlue.setStartOffset(startOffset);
    animationBlue.setRepeatMode(Animation.RESTART);
    animationBlue.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        // only the first run is delayed
        animationBlue.setStartOffset(0);
      }
    });
    return animationBlue;
  }

  private void savePictureWithText(String path) {
    // The window's root view is captured, so the image holds everything drawn at that moment,
    // including textView1's result.
    View view = mainLayout.getRootView();
    view.setDrawingCacheEnabled(true);
    Bitmap bitmap = view.getDrawingCache();
    // The capture is written as a JPEG at quality 100 over the file at path, which is the shown
    // photo. An IOException is only printed.
    File imageFile = new File(path);
    FileOutputStream fileOutputStream;
    try {
      fileOutputStream = new FileOutputStream(imageFile);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
      fileOutputStream.flush();
      fileOutputStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * The range is inclusive at both ends: (0, 1) calls nextInt(2) and returns 0 or 1, and (0, 3)
   * returns 0 to 3.
   */
  private int getRandNumber(int min, int max) {
    Random r = new Random();
    return r.nextInt((max - min) + 1) + min;
  }

  /**
   * Feeds pathPhotoPicasso, the display width and height, and imageViewPhoto into the chain, so it
   * must run after onCreate has read width and height.
   */
  private void loadImage() {
    x creator = t.g()
        .j(pathPhotoPicasso);
     creator.i(width, height);
     creator.a();
    creator.f(imageViewPhoto);
  }

  private void restartApp() {
    Intent detectingIntent = new Intent(getApplicationContext(), DetectingActivity.class);
    // Words are passed on only when there are any, and finish keeps this screen off the back
    // stack.
    if (wordsArray.length != 0) {
      detectingIntent.putExtra(DetectedActivity.ARG_WORDS_ARRAY, wordsArray);
    }
    startActivity(detectingIntent);
    finish();
  }

  private void setTextOnTextView(String text, String color) {
    textView1.setText(text);
    textView1.setTextColor(Color.parseColor(color));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_face_detected);
    ButterKnife.bind(this);

    Typeface face = Typeface.createFromAsset(getAssets(), "fonts/roboto-black.ttf");
    textView1.setTypeface(face);

    // The two red lines move vertically in opposite directions, between half their height above
    // and below, reversing every 1250 ms.
    TranslateAnimation animation2 = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, -0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    animation2.setDuration(1250);
    animation2.setRepeatCount(Animation.INFINITE);
    animation2.setRepeatMode(Animation.REVERSE);

    TranslateAnimation animation1 = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, -0.5f);
    animation1.setDuration(1250);
    animation1.setRepeatCount(Animation.INFINITE);
    animation1.setRepeatMode(Animation.REVERSE);

    imageViewRed1.startAnimation(animation1);
    imageViewRed2.startAnimation(animation2);

    // The offsets step by 300 ms across a 2100 ms sweep, so the seven blue lines are spread
    // evenly: 7 × 300 = 2100.
    imageViewBlue1.startAnimation(getAnimation(-0.6f, 0.6f, 2100, 0));
    imageViewBlue2.startAnimation(getAnimation(-0.6f, 0.6f, 2100, 300));
    imageViewBlue3.startAnimation(getAnimation(-0.6f, 0.6f, 2100, 600));
    imageViewBlue4.startAnimation(getAnimation(-0.6f, 0.6f, 2100, 900));
    imageViewBlue5.startAnimation(getAnimation(-0.6f, 0.6f, 2100, 1200));
    imageViewBlue6.startAnimation(getAnimation(-0.6f, 0.6f, 2100, 1500));
    imageViewBlue7.startAnimation(getAnimation(-0.6f, 0.6f, 2100, 1800));

    Bundle extras = getIntent().getExtras();

    if (extras != null) {
      pathPhoto = extras.getString(ARG_FILE_PATH);
      // The file scheme prefix is only for the image loader. pathPhoto stays a plain path for the
      // save done by timer3.
      pathPhotoPicasso = "file:////" + pathPhoto;
      marginTop = extras.getInt(ARG_START_POINT_Y);
      marginLeft = extras.getInt(ARG_START_POINT_X);
      // The rectangle size is stop minus start: a start of (100, 200) and a stop of (400, 600)
      // give 300 × 400.
      layoutWidth = extras.getInt(ARG_STOP_POINT_X) - marginLeft;
      layoutHeight = extras.getInt(ARG_STOP_POINT_Y) - marginTop;
      wordsArray = extras.getStringArray(ARG_WORDS_ARRAY);
    } else {
      restartApp();
    }
    display = getWindowManager().getDefaultDisplay();
    width = display.getWidth();
    height = display.getHeight();

    // Fades the status text between 5% and full opacity, 300 ms each way, until timer2 clears it.
    final AlphaAnimation alphaAnimation = new AlphaAnimation(0.05f, 1.0f);
    alphaAnimation.setDuration(300);
    alphaAnimation.setStartOffset(20);
    alphaAnimation.setRepeatMode(Animation.REVERSE);
    alphaAnimation.setRepeatCount(Animation.INFINITE);

    loadImage();

    textView1.startAnimation(alphaAnimation);

    // timer2 and timer3 are assigned later in onCreate, but they are used only from onFinish
    // callbacks, which run after onCreate has returned.
    timer1 = new CountDownTimer(5000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {

      }

      @Override
      public void onFinish() {
        hideScanningLines();
        timer2.start();
        textView1.setText(R.string.analyzing);
      }
    }.start();

    timer2 = new CountDownTimer(3000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
      }

      @Override
      public void onFinish() {
        textView1.clearAnimation();
        // With one word, the result is a coin flip between that word and the neutral text. With
        // more, one index from 0 to length - 1 is drawn and exactly one word matches it; for
        // example, three words draw 0, 1 or 2.
        if (wordsArray.length == 1) {
          if (getRandNumber(0, 1) == 0) {
            setTextOnTextView(wordsArray[0], COLOR_FRIEND);
          } else {
            setTextOnTextView(getString(R.string.neutral), COLOR_NEUTRAL);
          }
        } else {
          int x = getRandNumber(0, wordsArray.length - 1);
          for (int i = 0; i < wordsArray.length; i++) {
            if (x == i) {
              setTextOnTextView(wordsArray[i], COLOR_FRIEND);
            }
          }
        }
        timer3.start();
      }
    };

    timer3 = new CountDownTimer(4000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
      }

      @Override
      public void onFinish() {
        // Saving comes before restartApp, so the capture still shows this screen with its result.
        savePictureWithText(pathPhoto);
        restartApp();
      }
    };

  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Cancelling stops the chain wherever it is, so leaving the screen early skips both the save
    // and the restart.
    if (timer1 != null) {
      timer1.cancel();
    }
    if (timer2 != null) {
      timer2.cancel();
    }
    if (timer3 != null) {
      timer3.cancel();
    }
  }

}
