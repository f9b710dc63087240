/*
 * Exercises the two pages under the notices tab. One page shows news fetched from the local server
 * and filtered by an agency spinner. The other lists push messages, which the Firebase messaging
 * service stores in Realm and posts as system notifications. Each test points the app at the local
 * server first. The page helper finds a pager child fragment inside the container fragment, and
 * the waits pump the main looper until Retrofit's callbacks have filled the lists.
 */
package eu.welvilio.moveuskadi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import eu.welvilio.moveuskadi.firebase.MoveuskadiMessagingService;
import eu.welvilio.moveuskadi.realm.DbHelper;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @Before
    public void setUp() throws Exception {
        // Sets the server property before any activity is built, so the requests made by the
        // screens in each test reach the local server.
        Support.useLocalServer();
    }

    @Test
    public void newsLoadAndTheAgencySpinnerFiltersThem() throws Exception {
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabBar)).getTabAt(3).select();
        // The pager creates its pages asynchronously, so the news page is polled for until its
        // view exists.
        Support.waitFor(() -> page(tabs, FragmentTabNews.class) != null);
        View news = page(tabs, FragmentTabNews.class).getView();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        Support.waitFor(() -> list.getAdapter().getItemCount() == 3);

        ((Spinner) news.findViewById(R.id.spinner)).setSelection(2);
        Support.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View item = Support.row(list, 0);
        assertEquals("Servicio especial de Nochevieja", ((TextView) item.findViewById(R.id.newsTitleTextView)).getText().toString());

        item.performClick();
        // Tapping a news row asks for an ACTION_VIEW intent on the item's link instead of opening
        // an in-app screen.
        Intent link = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/metro/es/nochevieja", link.getDataString());
    }

    @Test
    public void receivedMessageIsStoredNotifiedAndListed() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Huelga en Bizkaibus");
        data.put("content", "Servicios mínimos el lunes");
        data.put("date", "1798761600");
        data.put("agency", "Bizkaibus");
        // onMessageReceived is called directly on a service built by Robolectric, with a
        // topic-style sender, so no Firebase connection is involved.
        Robolectric.setupService(MoveuskadiMessagingService.class).onMessageReceived(new RemoteMessage("/topics/bizkaibus_es", data));

        assertEquals(1, DbHelper.getNotifications(Realm.getDefaultInstance()).size());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Huelga en Bizkaibus", shadowOf(notification).getContentTitle().toString());

        // The notification's pending intent is unwrapped to the intent it saved, which then
        // launches the tab screen the way a tap on the notification would.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class, tap).setup().get();
        Support.waitFor(() -> page(tabs, FragmentTabNotifications.class) != null);
        RecyclerView list = page(tabs, FragmentTabNotifications.class).getView().findViewById(R.id.recyclerView);
        View row = Support.row(list, 0);
        assertEquals("Huelga en Bizkaibus", ((TextView) row.findViewById(R.id.notificationTitleTextView)).getText().toString());
        assertEquals("Bizkaibus", ((TextView) row.findViewById(R.id.notificationAgencyTextView)).getText().toString());
    }

    /**
     * Searches the child fragments of whatever fragment fills the container for one of the given
     * type that already has a view. It returns null while the pager has not created that page yet,
     * which is what the waits above poll on.
     */
    private static Fragment page(TabBarActivity tabs, Class<? extends Fragment> type) {
        Fragment notices = tabs.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment fragment : notices.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }
}
