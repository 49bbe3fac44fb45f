package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ResourceFileFinder {

    private static volatile ResourceFileFinder instance;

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

    public String extractUrlPath(String str) {
        String str3 = "";
        try {
            str3 = new URL(str).getPath();
            if (str3.startsWith("/")) {
                if (str3.length() == 1) {
                    return str3;
                }
                str3 = str3.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return str3;
    }

    public File findFileByUrl(File file, String str) {
        String extractUrlPath = extractUrlPath(str);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (children == null) {
                return null;
            }
            for (File file2 : children) {
                if (file2.isDirectory()) {
                    File findFileByUrl = findFileByUrl(file2, str);
                    if (findFileByUrl != null) {
                        return findFileByUrl;
                    }
                } else if (extractUrlPath.endsWith(file2.getName())) {
                    return file2;
                }
            }
        } else if (extractUrlPath.endsWith(file.getName())) {
            return file;
        }
        return null;
    }
}
