/*
 * Gson model of one scheduled trip in a calendar response. It holds a trip id, departure and
 * arrival times as strings, and one int per weekday. The trip id is a String, the same type that
 * getServiceDetail takes for its trip id path value.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import com.google.gson.annotations.SerializedName;

public class Service {

    @SerializedName("tripId")
    private String tripId;
    @SerializedName("horaSalida")
    private String horaSalida;
    @SerializedName("horaLlegada")
    private String horaLlegada;
    /**
     * Weekday values are plain ints as sent in the JSON, and the getters return them without
     * turning them into booleans.
     */
    @SerializedName("lunes")
    private int lunes;
    @SerializedName("martes")
    private int martes;
    /**
     * The key differs from the field name and is matched exactly. Changing the annotation to the
     * field's spelling would leave this field at 0 for the server's JSON.
     */
    @SerializedName("miecoles")
    private int miercoles;
    @SerializedName("jueves")
    private int jueves;
    @SerializedName("viernes")
    private int viernes;
    @SerializedName("sabado")
    private int sabado;
    @SerializedName("domingo")
    private int domingo;
    @SerializedName("diasSemana")
    private String diasSemana;
    @SerializedName("numPag")
    private int numPag;
    @SerializedName("fechaValidezIni")
    private String fechaValidezIni;
    @SerializedName("fechaValidezFin")
    private String fechaValidezFin;
    @SerializedName("noMostrar")
    private int noMostrar;

    public String getHoraLlegada() {
        return horaLlegada;
    }

    public String getHoraSalida() {
        return horaSalida;
    }

    public int getLunes() {
        return lunes;
    }

    public int getMartes() {
        return martes;
    }

    public int getMiercoles() {
        return miercoles;
    }

    public int getJueves() {
        return jueves;
    }


    public int getViernes() {
        return viernes;
    }

    public int getSabado() {
        return sabado;
    }

    public int getDomingo() {
        return domingo;
    }

    public String getTripId() {
        return tripId;
    }
}
