/*
 * Stand-in for the offer service's list loader: no offer server can be had here, so the list gets
 * an empty adapter.
 */
package com.camocode.android.crosspromo;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class DownloadAdsRx {

    public DownloadAdsRx(ListView listView, Activity activity, AdLocations location) {
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<String>()));
    }
}
