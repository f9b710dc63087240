/*
 * Gson fills a Topic from one entry of topics.json through the SerializedName keys; getCode and
 * getName then choose the field for the language stored in preferences, and the four name getters
 * let DbHelper copy every name into a TopicDb.
 */
package eu.welvilio.moveuskadi.service.models.json;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import eu.welvilio.moveuskadi.preferences.MoveuskadiPreferenceManager;

/**
 * A notification topic as topics.json lists it, with its code and name in each language.
 */
public class Topic {

    @SerializedName("code_es")
    private String codeEs;
    @SerializedName("code_eu")
    private String codeEu;
    @SerializedName("code_en")
    private String codeEn;
    @SerializedName("code_fr")
    private String codeFr;
    @SerializedName("name_es")
    private String nameEs;
    @SerializedName("name_eu")
    private String nameEu;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_fr")
    private String nameFr;

    /**
     * The language is read from preferences on each call, so changing it changes the code
     * returned; an unset or unknown language gives codeEs.
     */
    public String getCode(Context context) {
        return MoveuskadiPreferenceManager.getLanguage(context).pick(codeEs, codeEu, codeEn, codeFr);
    }

    public String getName(Context context) {
        return MoveuskadiPreferenceManager.getLanguage(context).pick(nameEs, nameEu, nameEn, nameFr);
    }

    public String getNameEs() {
        return nameEs;
    }

    public String getNameEu() {
        return nameEu;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameFr() {
        return nameFr;
    }
}
