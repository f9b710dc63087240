/*
 * Holds an agency id, a display name and one URL per language, built in code rather than from
 * JSON. getUrl picks the URL that matches the language preference.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import android.content.Context;

import eu.welvilio.moveuskadi.preferences.MoveuskadiPreferenceManager;

public class Operator {

    private String name;
    private int agencyId;
    private String url_es;
    private String url_eu;
    private String url_en;
    private String url_fr;

    public Operator(int agencyId, String name, String url_es, String url_eu, String url_en, String url_fr) {
        this.name = name;
        this.agencyId = agencyId;
        this.url_es = url_es;
        this.url_eu = url_eu;
        this.url_en = url_en;
        this.url_fr = url_fr;
    }

    /**
     * Short form for an operator with a single page. The Spanish URL is copied into all four
     * language slots, so getUrl returns it for every language.
     */
    public Operator(int agencyId, String name, String url_es) {
        this.name = name;
        this.agencyId = agencyId;
        this.url_es = url_es;
        this.url_eu = url_es;
        this.url_en = url_es;
        this.url_fr = url_es;
    }

    public String getName() {
        return name;
    }

    public int getAgencyId() {
        return agencyId;
    }

    /**
     * Reads the preference once. es, eu, en and fr map to their own URL, and any other code falls
     * back to the Spanish one.
     */
    public String getUrl(Context context) {

        String language = MoveuskadiPreferenceManager.getLanguage(context).getIsoKey();

        if (language.equalsIgnoreCase("es")) {
            return url_es;
        }

        if (language.equalsIgnoreCase("eu")) {
            return url_eu;
        }

        if (language.equalsIgnoreCase("en")) {
            return url_en;
        }

        if (language.equalsIgnoreCase("fr")) {
            return url_fr;
        }

        return url_es;
    }
}
