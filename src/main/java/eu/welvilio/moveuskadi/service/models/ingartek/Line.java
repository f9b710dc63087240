/*
 * Gson model of one line returned for an agency, with Spanish JSON keys mapped onto fields of the
 * same name. Only the listing name, the string route id and the agency id are exposed.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import com.google.gson.annotations.SerializedName;

public class Line {

    @SerializedName("idRuta")
    private int idRuta;
    @SerializedName("idAgencia")
    private int idAgencia;
    @SerializedName("agencyId")
    private String agencyId;
    /**
     * rutaId is a separate string key from the numeric idRuta, and getRutaId returns this string
     * one.
     */
    @SerializedName("rutaId")
    private String rutaId;
    @SerializedName("nombreCorto")
    private String nombreCorto;
    @SerializedName("nombre")
    private String nombre;
    @SerializedName("nombreListado")
    private String nombreListado;
    @SerializedName("descripcion")
    private String descripcion;
    @SerializedName("color")
    private String color;
    @SerializedName("tipo")
    private int tipo;
    @SerializedName("url")
    private String url;

    public String getNombreListado() {
        return nombreListado;
    }

    public String getRutaId() {
        return rutaId;
    }

    public int getIdAgencia() {
        return idAgencia;
    }
}
