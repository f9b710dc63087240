/*
 * Maps a GeoJSON geometry and keeps its coordinates as a flat list of numbers. This fits a Point,
 * whose GeoJSON order is longitude then latitude.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Geometry {
    @SerializedName("type")
    private String type;

    @SerializedName("coordinates")
    private ArrayList<Double> coordinates;


    public ArrayList<Double> getCoordinates() {
        return coordinates;
    }

}
