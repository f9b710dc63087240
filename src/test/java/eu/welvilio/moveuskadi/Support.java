package eu.welvilio.moveuskadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.welvilio.moveuskadi.service.ServiceFactory;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import localserver.LocalServer;
import org.robolectric.Robolectric;

/** What the tests share: the local server, waiting for callbacks, clicks and list rows. */
final class Support {

    private static LocalServer server;

    private Support() {
    }

    /** Starts the local server once and points the app at it. */
    static synchronized void useLocalServer() throws Exception {
        if (server == null) {
            server = LocalServer.start(0);
        }
        System.setProperty(ServiceFactory.SERVER_PROPERTY, server.url());
    }

    /** Points the app at a port where nothing listens. */
    static void useUnreachableServer() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(ServiceFactory.SERVER_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    /** Runs the main looper until the condition holds, as Retrofit posts its callbacks there. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(10);
            // Also lets the frames that lay out the screen run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static void click(View view) {
        view.performClick();
        // ButterKnife's debouncing listener takes clicks again after a main-looper post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a list row, after a layout pass of the list. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Starts, as the system would, the activity that the given one asked for. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
