/*
 * Checks the settings tab. Each topic row toggles a Firebase Messaging subscription and stores an
 * enabled flag in Realm, and the first row acts on all topics at once. The legal button opens a
 * web page. Setup runs the launcher once so the topics are seeded, then opens the tab screen on
 * its last tab; list row indexes match the topic indexes that DbHelper reads back.
 */
package eu.welvilio.moveuskadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessaging;

import eu.welvilio.moveuskadi.realm.DbHelper;
import eu.welvilio.moveuskadi.realm.TopicDb;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private TabBarActivity tabs;
    private RecyclerView topics;

    @Before
    public void setUp() {
        // The topics are seeded by the launcher, as on a first launch.
        Robolectric.buildActivity(LanguageActivity.class).setup();
        tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabBar)).getTabAt(4).select();
        // Commits the tab's fragment transaction so the topics list exists when it is looked up.
        tabs.getSupportFragmentManager().executePendingTransactions();
        topics = tabs.findViewById(R.id.recyclerView);
    }

    @Test
    public void tapSubscribesAndStoresTheFlagAndSecondTapUnsubscribes() {
        // Five rows are listed; tapping row 2 subscribes to that topic only, and its neighbours,
        // such as index 1, stay disabled.
        assertEquals(5, topics.getAdapter().getItemCount());
        Support.row(topics, 2).performClick();
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("metro_bilbao_es"));
        // The enabled flag is stored as an int, 1 for on and 0 for off.
        assertEquals(1, topic(2).isEnabled());
        assertEquals(0, topic(1).isEnabled());

        Support.row(topics, 2).performClick();
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("metro_bilbao_es"));
        assertEquals(0, topic(2).isEnabled());
    }

    @Test
    public void firstTopicTogglesAllOfThem() {
        // Row 0 switches every topic, itself included, and subscribes to each topic's name.
        Support.row(topics, 0).performClick();
        for (int i = 0; i < 5; i++) {
            assertEquals(1, topic(i).isEnabled());
        }
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("euskotren_es"));

        Support.row(topics, 0).performClick();
        for (int i = 0; i < 5; i++) {
            assertEquals(0, topic(i).isEnabled());
        }
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("euskotren_es"));
    }

    @Test
    public void legalPageLoadsInTheWebView() {
        Support.click(tabs.findViewById(R.id.legalButton));
        LegalActivity legal = Support.next(tabs, LegalActivity.class);
        assertEquals("http://www.euskadi.eus/web01-a2garrai/es/contenidos/informacion/informacion_legal/es_6303/index.shtml",
                shadowOf((WebView) legal.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Reads the stored topic at an index from the default Realm, so the result reflects what the
     * taps wrote.
     */
    private static TopicDb topic(int index) {
        return DbHelper.getTopic(Realm.getDefaultInstance(), index);
    }
}
