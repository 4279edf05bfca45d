/*
 * Holds a picture's file path and decodes it into a Bitmap on every getImage call, with nothing
 * cached.
 */
package com.jalbeza.app.allscanner.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * One saved picture.
 */
public class ImageItem {

    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public Bitmap getImage() {
        // BitmapFactory.decodeFile returns null when the file can't be decoded.
        return BitmapFactory.decodeFile(path);
    }
}
