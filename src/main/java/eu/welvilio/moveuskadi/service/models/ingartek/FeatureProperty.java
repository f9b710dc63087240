/*
 * Maps a feature's properties object, whose JSON keys are single letters. Only t and m are read,
 * through getType and getMessage, while r, x and y are filled but have no getter.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import com.google.gson.annotations.SerializedName;

public class FeatureProperty {

    @SerializedName("r")
    private String r;

    @SerializedName("m")
    private String message;

    @SerializedName("t")
    private String type;

    @SerializedName("y")
    private String y;

    @SerializedName("x")
    private String x;


    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

}
