/*
 * Binds GalleryActivity's grid, empty-state text and two layouts by resource id in the ButterKnife
 * pattern, and unbind sets them back to null.
 */
package com.jalbeza.app.allscanner.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbeza.app.allscanner.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Searches from the decor view, so the content view must be set first, as GalleryActivity does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or its view has
    // another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textViewEmpty, "field 'textViewEmpty'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.textViewEmpty = null;
    target.mainLayout = null;
    target.bannerContainer = null;
  }
}
