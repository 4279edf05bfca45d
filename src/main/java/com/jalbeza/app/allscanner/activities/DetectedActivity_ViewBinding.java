/*
 * Connects a DetectedActivity to the views of its layout in the ButterKnife pattern. A constructor
 * looks up each required view by resource id, casts it to the declared type and stores it in the
 * activity's field. unbind later sets those fields back to null. The binding keeps one target
 * reference, and unbind clears it so that a second call is refused.
 */
package com.jalbeza.app.allscanner.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbeza.app.allscanner.R;

public class DetectedActivity_ViewBinding implements Unbinder {
  private DetectedActivity target;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set before this runs.
   */
  public DetectedActivity_ViewBinding(DetectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is absent or its view has another
   * type, so the layout must hold all thirteen views.
   */
  public DetectedActivity_ViewBinding(DetectedActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.scanningLinesLayout = Utils.findRequiredViewAsType(source, R.id.scanningLinesLayout, "field 'scanningLinesLayout'", RelativeLayout.class);
    // imageViewPhoto is filled from the id imageView1, not from an id that matches its own name.
    target.imageViewPhoto = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageViewPhoto'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.imageViewRed1 = Utils.findRequiredViewAsType(source, R.id.imageViewRed1, "field 'imageViewRed1'", ImageView.class);
    target.imageViewRed2 = Utils.findRequiredViewAsType(source, R.id.imageViewRed2, "field 'imageViewRed2'", ImageView.class);
    target.imageViewBlue1 = Utils.findRequiredViewAsType(source, R.id.imageViewBlue1, "field 'imageViewBlue1'", ImageView.class);
    target.imageViewBlue2 = Utils.findRequiredViewAsType(source, R.id.imageViewBlue2, "field 'imageViewBlue2'", ImageView.class);
    target.imageViewBlue3 = Utils.findRequiredViewAsType(source, R.id.imageViewBlue3, "field 'imageViewBlue3'", ImageView.class);
    target.imageViewBlue4 = Utils.findRequiredViewAsType(source, R.id.imageViewBlue4, "field 'imageViewBlue4'", ImageView.class);
    target.imageViewBlue5 = Utils.findRequiredViewAsType(source, R.id.imageViewBlue5, "field 'imageViewBlue5'", ImageView.class);
    target.imageViewBlue6 = Utils.findRequiredViewAsType(source, R.id.imageViewBlue6, "field 'imageViewBlue6'", ImageView.class);
    target.imageViewBlue7 = Utils.findRequiredViewAsType(source, R.id.imageViewBlue7, "field 'imageViewBlue7'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetectedActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated unbind finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.scanningLinesLayout = null;
    target.imageViewPhoto = null;
    target.textView1 = null;
    target.imageViewRed1 = null;
    target.imageViewRed2 = null;
    target.imageViewBlue1 = null;
    target.imageViewBlue2 = null;
    target.imageViewBlue3 = null;
    target.imageViewBlue4 = null;
    target.imageViewBlue5 = null;
    target.imageViewBlue6 = null;
    target.imageViewBlue7 = null;
  }
}
