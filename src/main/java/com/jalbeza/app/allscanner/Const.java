/*
 * Shared constants that activities get by implementing this interface, among them the log tag, the
 * request code and the photo folder.
 */
package com.jalbeza.app.allscanner;

import android.os.Environment;

public interface Const {

    String GA_B_STARTAPP_VIEW = "STARTAPP:VIEWOFFERWALL";

    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    String TAG_CONTAINER_ID = "YOUR_TAG_CONTAINER_ID";

    //IN MILISECONDS
    int SPLASH_TIMEOUT = 2000;

    int RC_REQUEST = 10221;

    String PHOTO_DIRECTORY = "AllScanner";
    /**
     * Built once, when the interface is initialized: the external storage root, then a slash, then
     * PHOTO_DIRECTORY.
     */
    String PHOTO_PATH = Environment.getExternalStorageDirectory() + "/" + PHOTO_DIRECTORY;

    String TAG = "allscanner";

}
