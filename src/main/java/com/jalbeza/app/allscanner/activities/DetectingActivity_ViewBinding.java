/*
 * Binds DetectingActivity's text view and zoom slider by resource id, failing if either view is
 * absent or of another type. unbind sets both fields and the stored target back to null.
 */
package com.jalbeza.app.allscanner.activities;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbeza.app.allscanner.R;

public class DetectingActivity_ViewBinding implements Unbinder {
  private DetectingActivity target;

  public DetectingActivity_ViewBinding(DetectingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetectingActivity_ViewBinding(DetectingActivity target, View source) {
    this.target = target;

    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.seekBarZoom = Utils.findRequiredViewAsType(source, R.id.seekBarZoom, "field 'seekBarZoom'", SeekBar.class);
  }

  @Override
  public void unbind() {
    DetectingActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.seekBarZoom = null;
  }
}
