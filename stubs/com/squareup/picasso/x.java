/*
 * Stand-in for the image loader's request, under the library's shortened name; hands the work to
 * Picasso 2.5.2.
 */
package com.squareup.picasso;

import android.widget.ImageView;

public class x {

    private final String uri;
    private int targetWidth;
    private int targetHeight;
    private boolean centerCrop;

    x(String uri) {
        this.uri = uri;
    }

    /** Resizes the image to width by height. */
    public x i(int width, int height) {
        targetWidth = width;
        targetHeight = height;
        return this;
    }

    /** Crops the resized image to its centre. */
    public x a() {
        centerCrop = true;
        return this;
    }

    /** Loads the image into the view. */
    public void f(ImageView imageView) {
        RequestCreator creator = Picasso.with(imageView.getContext()).load(uri);
        if (targetWidth > 0 || targetHeight > 0) {
            creator.resize(targetWidth, targetHeight);
        }
        if (centerCrop) {
            creator.centerCrop();
        }
        creator.into(imageView);
    }
}
