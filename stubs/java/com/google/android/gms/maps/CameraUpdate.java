/*
 * Stand-in for Google Maps' CameraUpdate (see MapView.java): the bounds the camera is to frame.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    public final LatLngBounds bounds;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
