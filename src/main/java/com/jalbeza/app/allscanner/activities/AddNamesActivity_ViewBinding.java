/*
 * Binds AddNamesActivity's four annotated view fields to views found by id, and clears them again
 * on unbind.
 */
package com.jalbeza.app.allscanner.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbeza.app.allscanner.R;

public class AddNamesActivity_ViewBinding implements Unbinder {
  private AddNamesActivity target;

  public AddNamesActivity_ViewBinding(AddNamesActivity target) {
    // Without an explicit source view, lookups run on the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddNamesActivity_ViewBinding(AddNamesActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed; the description string names the field in the error
    // raised if the id is absent or the view has another type.
    target.linearAddEditTextViews = Utils.findRequiredViewAsType(source, R.id.linearAddEditTextViews, "field 'linearAddEditTextViews'", LinearLayout.class);
    target.linearEditTextViews = Utils.findRequiredViewAsType(source, R.id.linearEditTextViews, "field 'linearEditTextViews'", LinearLayout.class);
    target.buttonStartScanning = Utils.findRequiredViewAsType(source, R.id.buttonStartScanning, "field 'buttonStartScanning'", Button.class);
    target.layoutBannerContainer = Utils.findRequiredViewAsType(source, R.id.layoutBannerContainer, "field 'layoutBannerContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddNamesActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearAddEditTextViews = null;
    target.linearEditTextViews = null;
    target.buttonStartScanning = null;
    target.layoutBannerContainer = null;
  }
}
