/*
 * Builds content URIs for local files and puts them, with a MIME type and URI permission grants,
 * on intents so another app can open them. On API 24 (N) and above the URI comes from a
 * FileProvider whose authority is the package name plus a suffix; read access is always granted
 * there, and write access is added on request. Below N a plain file URI is used and no grant flags
 * are set. setIntentDataForFile combines getFileProviderUri with the flag logic, while getFileUri,
 * setIntentUriDataAndType and addGrantFlags expose those pieces separately.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderHelper {

    /**
     * Private constructor: the class holds only static helpers.
     */
    private FileProviderHelper() {
    }

    public static void setIntentDataForFile(Context context, Intent intent, String mimeType, File file,
            boolean canWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileProviderUri(context, file), mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (canWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }
    }

    /**
     * The authority must match a provider declared in the app manifest, otherwise
     * FileProvider.getUriForFile throws IllegalArgumentException.
     */
    public static Uri getFileProviderUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{
        }, new byte[]{
                }), file);
    }

    /**
     * Joins parent and path with the platform separator, so parent "/data/x" with path "a/b.txt"
     * creates folder /data/x/a and an empty b.txt. Any error is printed and swallowed, so the
     * returned File may still not exist. An existing file is returned untouched.
     */
    public static File ensureFileExists(String parent, String path) {
        File file = new File(parent + File.separator + path);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Unlike setIntentDataForFile, the given URI is used as is on every API level; only the grant
     * flags depend on N.
     */
    public static void setIntentUriDataAndType(Intent intent, String mimeType, Uri data, boolean canWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (canWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(data, mimeType);
    }

    public static Uri getFileUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFileProviderUri(context, file) : Uri
                .fromFile(file);
    }

    /**
     * Adds flags only, for intents whose data is set elsewhere; below N it does nothing.
     */
    public static void addGrantFlags(Intent intent, boolean canWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (canWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }
}
