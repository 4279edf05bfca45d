/*
 * Stand-in for the ad service's listener: what AdsManager and BaseActivity use of it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
