package eu.welvilio.moveuskadi.service.models.maps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A route of the Directions API: its encoded overview polyline and the bounds that hold it. The
 * bounds travel in an Intent extra, so they are Serializable.
 */
public class Route {

    @SerializedName("overview_polyline")
    public OverviewPolyline overviewPolyline;
    @SerializedName("bounds")
    public Bounds bounds;

    public static class OverviewPolyline {
        @SerializedName("points")
        public String points;
    }

    public static class Bounds implements Serializable {
        @SerializedName("northeast")
        public Point northeast;
        @SerializedName("southwest")
        public Point southwest;
    }

    public static class Point implements Serializable {
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;
    }
}
