/*
 * Maps one GeoJSON feature. Its geometry holds the coordinates, and its properties object, stored
 * in the field property, holds the type and message.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import com.google.gson.annotations.SerializedName;

public class Feature {
    @SerializedName("type")
    private String type;

    @SerializedName("geometry")
    private Geometry geometry;

    @SerializedName("properties")
    private FeatureProperty property;


    public FeatureProperty getProperty() {
        return property;
    }

    public Geometry getGeometry() {
        return geometry;
    }

}
