/*
 * Holds a GeoJSON feature collection that Gson parses from the text returned by the destinations
 * POST. Callers reach each point through getFeatures.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DestiniesResponse {

    @SerializedName("type")
    private String type;

    @SerializedName("features")
    private ArrayList<Feature> features;

    /**
     * A new Gson instance is created on each call, and this parsing runs without any Retrofit
     * converter.
     */
    public static DestiniesResponse create(String jsonDestinies) {
        Gson gson = new Gson();
        return gson.fromJson(jsonDestinies, DestiniesResponse.class);
    }

    public ArrayList<Feature> getFeatures() {
        // This is null when the JSON has no features key, since Gson leaves the field unset.
        return features;
    }
}
