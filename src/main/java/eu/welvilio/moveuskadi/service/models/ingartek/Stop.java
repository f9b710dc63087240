/*
 * Gson model of a stop entry, returned both by the stop list of a route and by the per-trip detail
 * call. Only the stop name, the minutes between stops and the departure time are exposed.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import com.google.gson.annotations.SerializedName;

public class Stop {

    @SerializedName("idTiempoParada")
    private int idTiempoParada;
    /**
     * Departure and arrival times stay as the strings sent by the server, and getTiempoSalida
     * returns the departure text unparsed.
     */
    @SerializedName("tiempoSalida")
    private String tiempoSalida;
    @SerializedName("tiempoLlegada")
    private String tiempoLlegada;
    @SerializedName("tripId")
    private String tripId;
    @SerializedName("stopId")
    private String stopId;
    @SerializedName("distanciaForma")
    private int distanciaForma;
    @SerializedName("recogida")
    private int recogida;
    @SerializedName("bajada")
    private int bajada;
    @SerializedName("orden")
    private String orden;
    @SerializedName("idAgencia")
    private int idAgencia;
    @SerializedName("nombreParada")
    private String nombreParada;
    @SerializedName("minutosEntreParada")
    private int minutosEntreParada;
    @SerializedName("minutosTotalParada")
    private int minutosTotalParada;

    public String getNombreParada() {
        return nombreParada;
    }

    public int getMinutosEntreParada() {
        return minutosEntreParada;
    }

    public String getTiempoSalida() {
        return tiempoSalida;
    }
}
