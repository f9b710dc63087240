package eu.welvilio.moveuskadi.preferences;

/**
 * Languages the app offers, each with its ISO 639-1 key.
 */
public enum Language {
    CASTELLANO("es"),
    EUSKARA("eu"),
    FRANCOIS("fr"),
    ENGLISH("en");

    private final String isoKey;

    Language(String isoKey) {
        this.isoKey = isoKey;
    }

    public String getIsoKey() {
        return isoKey;
    }

    /**
     * An unknown or null key gives Spanish, the app's default language.
     */
    public static Language makeFromIsoKey(String isoKey) {
        for (Language language : values()) {
            if (language.isoKey.equalsIgnoreCase(isoKey)) {
                return language;
            }
        }
        return CASTELLANO;
    }

    /**
     * Picks the text of this language out of the four given.
     */
    public String pick(String es, String eu, String en, String fr) {
        switch (this) {
            case EUSKARA:
                return eu;
            case ENGLISH:
                return en;
            case FRANCOIS:
                return fr;
            default:
                return es;
        }
    }
}
