/*
 * Stand-in for Google Maps' BitmapDescriptor (see ../MapView.java): the image of a marker;
 * getBitmap is the stand-in's own, for checks.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
