/*
 * Keeps string settings in settings.properties under the app's files directory. The constructor
 * reads the file once into properties. getProperty then reads from memory, and putProperty updates
 * memory and rewrites the whole file. getInstance keeps one instance per application context and
 * rebuilds it if that context changes. Read and write errors are printed and do not stop the call.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Settings kept as a properties file beside the app's data, read once and written on each change.
 */
public class MediaStoreSettings {
    private static final String FILE_NAME = "settings.properties";
    /**
     * Replaced whenever AppHelper returns a different application context.
     */
    private static MediaStoreSettings instance;

    private final Context app;
    private final File file;
    private final Properties properties = new Properties();

    private MediaStoreSettings(Context context) {
        app = context;
        file = new File(context.getFilesDir(), FILE_NAME);
        // A missing file leaves the properties empty, so every read returns its default.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized MediaStoreSettings getInstance() {
        Context context = AppHelper.getApplication();
        // Comparing the stored context means a new application context causes the file to be read
        // again.
        if (instance == null || instance.app != context) {
            instance = new MediaStoreSettings(context);
        }
        return instance;
    }

    public synchronized String getProperty(String key, String defValue) {
        return properties.getProperty(key, defValue);
    }

    public synchronized void putProperty(String key, String value) {
        // The value is set in memory before the write, so it stays readable even if saving fails.
        properties.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            // Every change rewrites the whole file.
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
