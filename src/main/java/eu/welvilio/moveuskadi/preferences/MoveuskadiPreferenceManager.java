package eu.welvilio.moveuskadi.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's stored settings: whether the first launch is done, and the chosen language.
 */
public class MoveuskadiPreferenceManager {

    private static final String PREFERENCES = "moveuskadi_preferences";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LANGUAGE = "language";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isFirstLaunch(Context context) {
        return preferences(context).getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(Context context) {
        preferences(context).edit().putBoolean(KEY_FIRST_LAUNCH, false).apply();
    }

    public static Language getLanguage(Context context) {
        return Language.makeFromIsoKey(preferences(context).getString(KEY_LANGUAGE, null));
    }

    public static void setLanguage(Context context, Language language) {
        preferences(context).edit().putString(KEY_LANGUAGE, language.getIsoKey()).apply();
    }

    /**
     * Applies the stored language's locale to the given context and to the application, so the
     * screens opened next show their strings in it.
     */
    @SuppressWarnings("deprecation")
    public static void initLocale(Context context) {
        Locale locale = new Locale(getLanguage(context).getIsoKey());
        Locale.setDefault(locale);
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
