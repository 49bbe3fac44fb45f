/*
 * Finds a local file for a URL. extractUrlPath reduces the URL to its path without the leading
 * slash. findFileByUrl then walks a directory tree depth-first and returns the first file whose
 * name ends that path.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ResourceFileFinder {

    private static volatile ResourceFileFinder instance;

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance,
     * and the lock is only taken while it is still null.
     */
    public static ResourceFileFinder getInstance() {
        if (instance == null) {
            synchronized (ResourceFileFinder.class) {
                if (instance == null) {
                    instance = new ResourceFileFinder();
                }

            }
        }
        return instance;
    }

    public String extractUrlPath(String url) {
        String path = "";
        try {
            path = new URL(url).getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public File findFileByUrl(File file, String url) {
        String urlPath = extractUrlPath(url);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (children == null) {
                return null;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    File found = findFileByUrl(child, url);
                    if (found != null) {
                        return found;
                    }
                } else if (urlPath.endsWith(child.getName())) {
                    return child;
                }
            }
        } else if (urlPath.endsWith(file.getName())) {
            return file;
        }
        return null;
    }
}
