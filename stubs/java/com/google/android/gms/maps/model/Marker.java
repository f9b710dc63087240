/*
 * Stand-in for Google Maps' Marker (see ../MapView.java): a marker put on the map; getIcon is
 * the stand-in's own, for checks.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }
}
