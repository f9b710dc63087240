package eu.welvilio.moveuskadi.realm;

import android.content.Context;

import eu.welvilio.moveuskadi.preferences.MoveuskadiPreferenceManager;

import io.realm.RealmObject;

/**
 * A stored notification topic. index is its place in topics.json; enabled is 1 while subscribed,
 * and code is the topic code it was subscribed with.
 */
public class TopicDb extends RealmObject {

    private int index;
    private String code;
    private int enabled;
    private String nameEs;
    private String nameEu;
    private String nameEn;
    private String nameFr;

    public int getIndex() {
        return index;
    }

    public String getCode() {
        return code;
    }

    public int isEnabled() {
        return enabled;
    }

    public String getName(Context context) {
        return MoveuskadiPreferenceManager.getLanguage(context).pick(nameEs, nameEu, nameEn, nameFr);
    }

    void setIndex(int index) {
        this.index = index;
    }

    void setCode(String code) {
        this.code = code;
    }

    void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    void setNames(String nameEs, String nameEu, String nameEn, String nameFr) {
        this.nameEs = nameEs;
        this.nameEu = nameEu;
        this.nameEn = nameEn;
        this.nameFr = nameFr;
    }
}
