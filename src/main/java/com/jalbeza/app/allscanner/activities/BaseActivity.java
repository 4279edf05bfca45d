/*
 * Common base for the app's activities. It creates one AdsManager per activity in onCreate,
 * forwards pause, resume and destroy to it, and reads the premium flag. Subclasses must call
 * super.onCreate before enableAdmob, because adsManager does not exist until then.
 */
package com.jalbeza.app.allscanner.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.camocode.android.ads.AdsManager;
import com.camocode.android.crosspromo.AdLocations;
import com.camocode.android.crosspromo.DownloadAdsRx;
import com.jalbeza.app.allscanner.Const;
import com.jalbeza.app.allscanner.R;
import com.google.android.gms.ads.AdListener;

public abstract class BaseActivity extends Activity implements Const {

  protected boolean mIsPremium = false;

  protected Button buttonMoreFreeApps;

  protected AdsManager adsManager;

  /**
   * A null container is ignored. Otherwise the banner load is posted to the UI thread, and the
   * container is made visible only once an ad has loaded.
   */
  protected void enableAdmob(final RelativeLayout layout) {
    if (layout != null) {

      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          adsManager.loadAdmobBanner(BaseActivity.this, layout, new AdListener() {
            @Override
            public void onAdLoaded() {
              Log.d(TAG, "loadBannerFB loaded");
              layout.setVisibility(View.VISIBLE);
            }
          });
        }
      });
    }
  }

  protected void launchLink(String address) {
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(address));
    startActivity(i);
  }

  protected void loadCrossPromo(ListView listView) {
    new DownloadAdsRx(listView, this, AdLocations.launcher);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adsManager = new AdsManager(this);

    String key = getString(R.string.productIdRemoveAds);
      SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
      // The flag is keyed by the remove-ads product id string and stays false until that
      // preference has been stored as true.
      mIsPremium = defaultSharedPreferences.getBoolean(key, false);
  }

  @Override
  public void onDestroy() {
    adsManager.onDestroy(this);
    super.onDestroy();

  }

  @Override
  protected void onPause() {
    // The manager is paused before the activity's own pause and resumed after its resume, so ad
    // work brackets the foreground period.
    adsManager.onPause(this);
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    adsManager.onResume(this);
  }

}
