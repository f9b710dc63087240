/*
 * Checks how model objects pick a language-specific field from the stored preference and fall back
 * when that field is missing. The models are built either with Gson or through their constructors.
 * Each language change is written through the preference manager and read by every getter that
 * takes the context, so the order of the setLanguage calls decides which expected value applies. A
 * second test covers joining selected interest point ids.
 */
package eu.welvilio.moveuskadi;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;

import eu.welvilio.moveuskadi.helper.InterestPointIdHelper;
import eu.welvilio.moveuskadi.preferences.Language;
import eu.welvilio.moveuskadi.preferences.MoveuskadiPreferenceManager;
import eu.welvilio.moveuskadi.service.models.ingartek.InterestPoint;
import eu.welvilio.moveuskadi.service.models.ingartek.News;
import eu.welvilio.moveuskadi.service.models.ingartek.Operator;
import eu.welvilio.moveuskadi.service.models.json.Topic;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void modelsFollowTheStoredLanguageWithTheirFallbacks() {
        Gson gson = new Gson();
        News spanishOnly = gson.fromJson("{\"titleEs\":\"Obras\",\"enlaceEs\":\"https://e.org/es\"}", News.class);
        News basqueOnly = gson.fromJson("{\"tituloEu\":\"Lanak\",\"descEu\":\"Itxita\"}", News.class);
        // The six-argument operator holds one URL per language, Spanish first and French fourth as
        // the reads below show; the three-argument one below holds a single URL that every
        // language reads.
        Operator operator = new Operator(1, "Dbus", "es", "eu", "en", "fr");
        Operator oneUrl = new Operator(2, "Lurraldebus", "lurraldebus");
        InterestPoint point = gson.fromJson("{\"name_es\":\"Playas\",\"name_eu\":\"Hondartzak\",\"name_en\":\"Beaches\",\"name_fr\":\"Plages\",\"type\":\"leaf\"}", InterestPoint.class);
        // The topic JSON carries codes for all four languages but a name only in French.
        Topic topic = gson.fromJson("{\"code_es\":\"all_es\",\"code_eu\":\"all_eu\",\"code_en\":\"all_en\",\"code_fr\":\"all_fr\",\"name_fr\":\"Toutes\"}", Topic.class);

        // Nothing stored yet: Spanish.
        assertEquals(Language.CASTELLANO, MoveuskadiPreferenceManager.getLanguage(context));
        // With nothing stored, the operator returns its Spanish URL.
        assertEquals("es", operator.getUrl(context));
        // With Spanish stored, the description still comes from the Basque field, the only
        // description the JSON set.
        assertEquals("Itxita", basqueOnly.getDescription(context));

        MoveuskadiPreferenceManager.setLanguage(context, Language.EUSKARA);
        // With Basque stored, a Spanish-only news item still returns its Spanish title and link
        // rather than nothing.
        assertEquals("Obras", spanishOnly.getTitle(context));
        assertEquals("https://e.org/es", spanishOnly.getUrl(context));
        assertEquals("Lanak", basqueOnly.getTitle(context));
        assertEquals("Hondartzak", point.getName(context));
        assertEquals("all_eu", topic.getCode(context));

        MoveuskadiPreferenceManager.setLanguage(context, Language.FRANCOIS);
        // News have Spanish and Basque only: other languages read Spanish.
        assertEquals("Obras", spanishOnly.getTitle(context));
        assertEquals("Plages", point.getName(context));
        assertEquals("fr", operator.getUrl(context));
        // An operator built with one URL returns it whatever language is stored.
        assertEquals("lurraldebus", oneUrl.getUrl(context));
        assertEquals("Toutes", topic.getName(context));

        // An ISO key the app has no language for, such as "de", ends up stored and read back as
        // Spanish.
        MoveuskadiPreferenceManager.setLanguage(context, Language.makeFromIsoKey("de"));
        assertEquals(Language.CASTELLANO, MoveuskadiPreferenceManager.getLanguage(context));
    }

    @Test
    public void selectedIdsAreJoinedOnceEachWithATrailingComma() {
        // Input order is kept: the repeated "B1_1" and "B1_" are dropped at their second
        // occurrence, leaving three ids, each followed by a comma, the last one included.
        assertEquals("B1_1,B1_,C1_,", InterestPointIdHelper.removeDuplicatesAndConvertIntoString(
                new ArrayList<>(Arrays.asList("B1_1", "B1_", "B1_1", "C1_", "B1_"))));
    }
}
