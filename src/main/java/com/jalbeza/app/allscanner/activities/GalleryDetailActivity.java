/*
 * Shows one saved picture at full size: it reads the grid index from the intent and takes the
 * picture at that index from a fresh ImageHelper.getData list, so that list must be in the same
 * order as the grid's.
 */
package com.jalbeza.app.allscanner.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.jalbeza.app.allscanner.R;
import com.jalbeza.app.allscanner.helpers.ImageHelper;

/**
 * Shows the picture at the grid's "position", from the same list as GalleryActivity.
 */
public class GalleryDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_detail);

        // The index defaults to 0, the first picture by name, when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);
        ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageBitmap(ImageHelper.getData(this).get(position).getImage());
    }
}
