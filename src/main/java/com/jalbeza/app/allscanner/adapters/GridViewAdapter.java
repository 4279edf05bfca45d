/*
 * Fills the gallery grid with pictures. Each cell is either a recycled view or one inflated from
 * the layout passed to the constructor, and the picture decoded from its file is set into the
 * cell's R.id.image view.
 */
package com.jalbeza.app.allscanner.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.jalbeza.app.allscanner.R;

import java.util.List;

/**
 * Fills one layoutResourceId view per picture; the picture goes into its R.id.image.
 */
public class GridViewAdapter extends ArrayAdapter<ImageItem> {

    /**
     * The cell layout must contain a view with id image, or getView fails when it finds none.
     */
    private final int layoutResourceId;

    public GridViewAdapter(Context context, int layoutResourceId, List<ImageItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A null convertView means there is no cell to reuse. Passing parent with attachToRoot
        // false gives the cell the grid's layout params without adding it to the grid.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ImageView image = row.findViewById(R.id.image);
        // Each call decodes the file again, also for recycled cells.
        image.setImageBitmap(getItem(position).getImage());
        return row;
    }
}
