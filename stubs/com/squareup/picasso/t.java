/*
 * Stand-in for the image loader's entry point, under the library's shortened name; the requests
 * that it makes (see x) hand the work to Picasso 2.5.2.
 */
package com.squareup.picasso;

public class t {

    private static final t INSTANCE = new t();

    /** The shared instance. */
    public static t g() {
        return INSTANCE;
    }

    /** A request for the image at that URI. */
    public x j(String uri) {
        return new x(uri);
    }
}
