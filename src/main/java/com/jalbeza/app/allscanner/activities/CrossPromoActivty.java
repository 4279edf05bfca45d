/*
 * Shows a full-screen list of promoted apps. DownloadAdsRx fills listViewFreeApps for the
 * offerwall location, and the close button finishes the activity.
 */
package com.jalbeza.app.allscanner.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.camocode.android.crosspromo.AdLocations;
import com.camocode.android.crosspromo.DownloadAdsRx;
import com.jalbeza.app.allscanner.R;

public class CrossPromoActivty extends BaseActivity {

    @BindView(R.id.listViewFreeApps)
    ListView listViewFreeApps;
    @BindView(R.id.buttonCloseAds)
    Button buttonCloseAds;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crosspromo);
        ButterKnife.bind(this);

        buttonCloseAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This runs after ButterKnife.bind, so the list view is already bound. No reference to the
        // loader object is kept.
        new DownloadAdsRx(listViewFreeApps, this, AdLocations.offerwall);

    }

}
