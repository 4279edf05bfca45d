/*
 * Binds CrossPromoActivty's list and close button by id and nulls them on unbind. A second unbind
 * throws IllegalStateException because target is cleared first.
 */
package com.jalbeza.app.allscanner.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbeza.app.allscanner.R;

public class CrossPromoActivty_ViewBinding implements Unbinder {
  private CrossPromoActivty target;

  public CrossPromoActivty_ViewBinding(CrossPromoActivty target) {
    // Lookups default to the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CrossPromoActivty_ViewBinding(CrossPromoActivty target, View source) {
    this.target = target;

    target.listViewFreeApps = Utils.findRequiredViewAsType(source, R.id.listViewFreeApps, "field 'listViewFreeApps'", ListView.class);
    target.buttonCloseAds = Utils.findRequiredViewAsType(source, R.id.buttonCloseAds, "field 'buttonCloseAds'", Button.class);
  }

  @Override
  public void unbind() {
    CrossPromoActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewFreeApps = null;
    target.buttonCloseAds = null;
  }
}
