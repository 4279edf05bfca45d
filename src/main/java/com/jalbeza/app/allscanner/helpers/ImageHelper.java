package com.jalbeza.app.allscanner.helpers;

import android.content.Context;

import com.jalbeza.app.allscanner.Const;
import com.jalbeza.app.allscanner.adapters.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageHelper {

    /**
     * The .jpg pictures saved in PHOTO_PATH, sorted by name, so oldest first. Empty when there are
     * none or the folder is missing.
     */
    public static List<ImageItem> getData(Context context) {
        List<ImageItem> imageItems = new ArrayList<>();
        File[] files = new File(Const.PHOTO_PATH).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(".jpg")) {
                    imageItems.add(new ImageItem(file.getAbsolutePath()));
                }
            }
        }
        return imageItems;
    }
}
