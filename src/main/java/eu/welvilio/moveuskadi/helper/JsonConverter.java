/*
 * Loads a whole asset file into a String, as DbHelper does for topics.json, and returns null on a
 * read failure after logging it.
 */
package eu.welvilio.moveuskadi.helper;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonConverter {

    /**
     * Whole text of an asset file in UTF-8, or null when it can't be read.
     */
    public static String readFileFromAssets(String fileName, AssetManager assetManager) {
        try (InputStream input = assetManager.open(fileName)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Decoding happens once after all bytes are read, so a multi-byte UTF-8 character
            // split across two 4096-byte reads stays whole.
            return output.toString("UTF-8");
        } catch (IOException e) {
            Log.e("JsonConverter", "Could not read " + fileName, e);
            return null;
        }
    }
}
