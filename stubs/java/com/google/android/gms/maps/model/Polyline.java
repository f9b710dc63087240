/*
 * Stand-in for Google Maps' Polyline (see ../MapView.java): a line put on the map.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

    private final List<LatLng> points;

    public Polyline(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
