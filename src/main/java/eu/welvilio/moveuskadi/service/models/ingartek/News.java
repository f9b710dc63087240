/*
 * Gson model of a notice with Spanish and Basque texts. Title, description and link each pick the
 * language from the preference and fall back to the other language when the preferred one is null.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import eu.welvilio.moveuskadi.preferences.MoveuskadiPreferenceManager;

public class News {

    @SerializedName("nombreAgencia")
    private String agency;
    @SerializedName("titleEs")
    private String titleEs;
    @SerializedName("descEs")
    private String descriptionEs;
    @SerializedName("enlaceEs")
    private String linkEs;
    /**
     * Start and end dates are kept as the raw strings from the JSON, without any parsing.
     */
    @SerializedName("fecIni")
    private String startDate;
    @SerializedName("fecFin")
    private String endDate;
    @SerializedName("tituloEu")
    private String titleEu;
    @SerializedName("descEu")
    private String descriptionEu;
    @SerializedName("enlaceEu")
    private String linkEu;

    /**
     * Basque gets descriptionEu and every other language gets descriptionEs. Either way a null
     * falls back to the other value, so the result is null only when both are.
     */
    public String getDescription(Context context) {
        if (MoveuskadiPreferenceManager.getLanguage(context).getIsoKey().equalsIgnoreCase("eu")) {
            return descriptionEu == null ? descriptionEs : descriptionEu;
        }

        return descriptionEs == null ? descriptionEu : descriptionEs;
    }

    /**
     * The link follows the same rule: eu prefers linkEu, any other language prefers linkEs, and
     * each falls back to the other.
     */
    public String getUrl(Context context) {
        if (MoveuskadiPreferenceManager.getLanguage(context).getIsoKey().equalsIgnoreCase("eu")) {
            return linkEu == null ? linkEs : linkEu;
        }

        return linkEs == null ? linkEu : linkEs;
    }

    public String getTitle(Context context) {
        if (MoveuskadiPreferenceManager.getLanguage(context).getIsoKey().equalsIgnoreCase("eu")) {
            return titleEu == null ? titleEs : titleEu;
        }

        return titleEs == null ? titleEu : titleEs;
    }

    public String getAgency() {
        return agency;
    }

    public String getStartDate() {
        return startDate;
    }
}
