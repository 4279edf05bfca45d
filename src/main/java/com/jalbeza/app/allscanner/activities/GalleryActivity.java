/*
 * Shows the stored images in a grid, or an empty-state text when there are none. onCreate binds
 * the views, passes the banner container to enableAdmob and loads the items once from ImageHelper.
 * Only when items exist does it attach a GridViewAdapter and a click handler, and onResume then
 * refreshes that adapter.
 */
package com.jalbeza.app.allscanner.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeza.app.allscanner.R;
import com.jalbeza.app.allscanner.adapters.GridViewAdapter;
import com.jalbeza.app.allscanner.adapters.ImageItem;
import com.jalbeza.app.allscanner.helpers.ImageHelper;

import java.util.List;

public class GalleryActivity extends BaseActivity {

	@BindView(R.id.gridView) GridView gridView;
	@BindView(R.id.textViewEmpty) TextView textViewEmpty;
	@BindView(R.id.mainLayout) RelativeLayout mainLayout;
	@BindView(R.id.bannerContainer) RelativeLayout bannerContainer;
	
	private List<ImageItem> imageItems;
	private GridViewAdapter customGridAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		
		ButterKnife.bind(this);
		enableAdmob(bannerContainer);

		// isEmpty is called on the result, so getData must return a list, which may be empty.
		imageItems = ImageHelper.getData(this);		
		if (!imageItems.isEmpty()) {
			customGridAdapter = new GridViewAdapter(this, R.layout.row_grid, imageItems);
			gridView.setAdapter(customGridAdapter);
		
			gridView.setOnItemClickListener(new GridView.OnItemClickListener()
		    {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View v, int position, long id)
		        {
					// Sends the tapped grid index under the key "position"; tapping the third cell
					// sends 2.
					Intent intent = new Intent(getApplicationContext(), GalleryDetailActivity.class);
					intent.putExtra("position", position);
					startActivity(intent);
		        }
		    });
		}
		else {
			textViewEmpty.setVisibility(View.VISIBLE);
		}
		Log.d(TAG,"Start interstitial...");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The adapter exists only when the list was non-empty in onCreate, so this check keeps the
		// call off a null adapter. The list itself is not reloaded here.
		if (!imageItems.isEmpty()) {
			customGridAdapter.notifyDataSetChanged();
		}
	}
}
