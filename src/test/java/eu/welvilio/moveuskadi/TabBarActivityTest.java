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

@RunWith(RobolectricTestRunner.class)
public class TabBarActivityTest {

    @Before
    public void setUp() throws Exception {
        Support.useLocalServer();
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        TabLayout tabBar = activity.findViewById(R.id.tabBar);
        assertTrue(shown(activity) instanceof FragmentPlanning);
        Class<?>[] screens = {FragmentTimetable.class, FragmentInterestPoints.class, FragmentNotices.class, FragmentSettings.class, FragmentPlanning.class};
        int[] tabs = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            tabBar.getTabAt(tabs[i]).select();
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(screens[i], shown(activity).getClass());
        }
        // Back on the notices, their pages show again in the new pager.
        tabBar.getTabAt(3).select();
        Support.waitFor(() -> activity.findViewById(R.id.viewPager) != null && ((ViewPager) activity.findViewById(R.id.viewPager)).getChildCount() == 2);
    }

    @Test
    public void notificationIntentOpensTheNotificationsTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabBarActivity.class);
        intent.putExtra("INTENT_KEY_EXTRA", "INTENT_OPEN_NOTIFICATIONS");
        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class, intent).setup().get();

        assertTrue(shown(activity) instanceof FragmentNotices);
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabBar)).getSelectedTabPosition());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private static Fragment shown(TabBarActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
