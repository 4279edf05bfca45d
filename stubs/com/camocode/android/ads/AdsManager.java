/*
 * Stand-in for the ad service's banner manager: no ad network is reached. The banner is a plain
 * placeholder view with the word "Ad", reported to the listener as loaded.
 */
package com.camocode.android.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

public class AdsManager {

    public AdsManager(Activity activity) {
    }

    public void loadAdmobBanner(Activity activity, RelativeLayout layout, AdListener listener) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.YELLOW);
        layout.addView(banner, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listener.onAdLoaded();
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
