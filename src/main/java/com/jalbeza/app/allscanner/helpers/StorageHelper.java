package com.jalbeza.app.allscanner.helpers;

import android.content.Context;

import com.jalbeza.app.allscanner.Const;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StorageHelper {

    /**
     * A new .jpg file in PHOTO_PATH, named after the time, with a counter when that name is taken.
     * The folder is made when missing; the file itself is not created.
     */
    public static File getImageFile(Context context) {
        File directory = new File(Const.PHOTO_PATH);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(directory, name + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(directory, name + "_" + i + ".jpg");
        }
        return file;
    }
}
