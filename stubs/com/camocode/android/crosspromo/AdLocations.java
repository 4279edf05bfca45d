/*
 * Stand-in for the offer service's list of places where offers show.
 */
package com.camocode.android.crosspromo;

public enum AdLocations {
    launcher,
    offerwall
}
