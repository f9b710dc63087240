/*
 * Runs the launcher screen twice under Robolectric. On the first launch, topics are seeded in
 * Realm and the screen waits for a language tap. The tap stores the choice, clears the
 * first-launch flag and hands over to the tab screen. On the second launch the flag is already
 * cleared, so the screen finishes at once and forwards to the tabs without adding any topics.
 */
package eu.welvilio.moveuskadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.design.widget.TabLayout;

import eu.welvilio.moveuskadi.preferences.Language;
import eu.welvilio.moveuskadi.preferences.MoveuskadiPreferenceManager;
import eu.welvilio.moveuskadi.realm.DbHelper;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void languageButtonStoresLanguageAndOpensTabsThenLaterLaunchGoesStraightOn() {
        Context app = RuntimeEnvironment.getApplication();
        LanguageActivity first = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Topics are already stored right after setup while the first-launch flag is still set, so
        // seeding happens before any language is chosen.
        assertFalse(DbHelper.topicsEmpty(Realm.getDefaultInstance()));
        assertTrue(MoveuskadiPreferenceManager.isFirstLaunch(app));

        Support.click(first.findViewById(R.id.button_eu));

        assertEquals(Language.EUSKARA, MoveuskadiPreferenceManager.getLanguage(app));
        assertFalse(MoveuskadiPreferenceManager.isFirstLaunch(app));
        // The language screen finishes itself after the tap, so it does not stay on the back stack
        // under the tabs.
        assertTrue(first.isFinishing());
        TabBarActivity tabs = Support.next(first, TabBarActivity.class);
        TabLayout tabBar = tabs.findViewById(R.id.tabBar);
        // The first tab's title comes out in Basque, so the language just stored already applies
        // to the next screen.
        assertEquals("Planifikatu", tabBar.getTabAt(0).getText().toString());

        // The topic count is taken before the second launch so that the last check can show no
        // rows were added by it.
        int topics = DbHelper.getTopics(Realm.getDefaultInstance()).size();
        LanguageActivity later = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertTrue(later.isFinishing());
        assertEquals(TabBarActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertEquals(topics, DbHelper.getTopics(Realm.getDefaultInstance()).size());
    }
}
