package eu.welvilio.moveuskadi.service.models.ingartek;

import com.google.gson.annotations.SerializedName;

/**
 * One route (a direction of travel) of a line, as returned by the timetable service.
 */
public class Route {

    @SerializedName("id")
    private String id;
    @SerializedName("nombre")
    private String nombre;

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }
}
