/*
 * Checks which fragment the tab screen puts in its container for each of the five tabs. It also
 * checks that a recreated activity keeps the selected tab and its fragment, and that an intent
 * extra opens the notices tab on its second page. The helper reads the container directly, so
 * pending fragment transactions must be executed before each check.
 */
package eu.welvilio.moveuskadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabBarActivityTest {

    @Before
    public void setUp() throws Exception {
        Support.useLocalServer();
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        // No topics are stored yet, so the settings list that the turned screen lays out is empty.
        ActivityController<TabBarActivity> controller = Robolectric.buildActivity(TabBarActivity.class).setup();
        TabBarActivity activity = controller.get();
        TabLayout tabBar = activity.findViewById(R.id.tabBar);
        assertTrue(shown(activity) instanceof FragmentPlanning);
        Class<?>[] screens = {FragmentTimetable.class, FragmentInterestPoints.class, FragmentNotices.class, FragmentSettings.class};
        // Tabs 1 to 4 map to screens[tab - 1]; tab 0 is planning and was checked just above.
        for (int tab = 1; tab <= 4; tab++) {
            tabBar.getTabAt(tab).select();
            // Selecting a tab commits its transaction later; executing the pending ones makes the
            // new fragment visible to the helper.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(screens[tab - 1], shown(activity).getClass());
        }
        // Turning the screen keeps the settings shown and their tab marked, so Planning opens again.
        TabBarActivity turned = controller.recreate().get();
        TabLayout turnedTabBar = turned.findViewById(R.id.tabBar);
        assertTrue(shown(turned) instanceof FragmentSettings);
        // The selected index is restored as well, so selecting tab 0 afterwards is a real change
        // and swaps the fragment.
        assertEquals(4, turnedTabBar.getSelectedTabPosition());
        turnedTabBar.getTabAt(0).select();
        turned.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(turned) instanceof FragmentPlanning);
        // Back on the notices, their pages show again in the new pager.
        turnedTabBar.getTabAt(3).select();
        // The pager is looked up again on each poll because the notices view is rebuilt, and its
        // two pages are added asynchronously.
        Support.waitFor(() -> turned.findViewById(R.id.viewPager) != null && ((ViewPager) turned.findViewById(R.id.viewPager)).getChildCount() == 2);
    }

    @Test
    public void notificationIntentOpensTheNotificationsTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabBarActivity.class);
        // The activity picks the notifications page from this exact key and value.
        intent.putExtra("INTENT_KEY_EXTRA", "INTENT_OPEN_NOTIFICATIONS");
        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class, intent).setup().get();

        assertTrue(shown(activity) instanceof FragmentNotices);
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabBar)).getSelectedTabPosition());
        // Pager item 1 is the notifications page within the notices screen.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private static Fragment shown(TabBarActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
