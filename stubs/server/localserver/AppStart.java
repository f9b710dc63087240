/*
 * The start of the app on this machine, which has no Android device: Robolectric hosts the
 * launcher activity, LanguageActivity, with the local server of this folder running and the app's
 * "moveuskadi.server" setting pointed at it, and writes a PNG of the screen it shows to the file
 * named by the "screenshot.file" property (target/start.png). Run: see README.md.
 */
package localserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import eu.welvilio.moveuskadi.LanguageActivity;
import eu.welvilio.moveuskadi.service.ServiceFactory;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        LocalServer server = LocalServer.start(0);
        System.setProperty(ServiceFactory.SERVER_PROPERTY, server.url());
        try {
            Activity activity = Robolectric.buildActivity(LanguageActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            String file = System.getProperty("screenshot.file", "target/start.png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen of " + activity.getClass().getSimpleName() + " written to " + file);
        } finally {
            server.stop();
        }
    }
}
