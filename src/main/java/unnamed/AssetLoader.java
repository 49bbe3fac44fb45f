/*
 * Opens bundled app assets for URLs through one shared instance; init must run first because it
 * stores the Context and creates the path set. With caching off, openStream opens the URL's path
 * under assetDir directly. With caching on, preload walks the asset tree on a background thread,
 * recording file paths relative to assetDir, and openStream matches the URL's path against them by
 * suffix. release stops a running walk and empties the records.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader {
    private volatile static AssetLoader instance;
    private Context context;
    private String assetDir = "";
    /**
     * Filled by the background walk and read by openStream on other threads; it stays null until
     * init, and iterating it sees a snapshot even while the walk adds entries.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private boolean stopped = false;
    private boolean useCache = false;

    /**
     * Breadth-first walk: an entry whose own listing is empty is recorded as a file, and any other
     * entry is queued as a directory. The stop flag is only checked between queued directories,
     * and an IOException from any listing ends the walk, keeping what was already recorded.
     */
    private AssetLoader walkAssets(String dirPath) {
        try {
            LinkedList<String> dirs = new LinkedList<>();
            String[] dirPaths = context.getAssets().list(dirPath);
            for (String p : dirPaths) {
                String nextPath = dirPath + File.separator + p;
                if (context.getAssets().list(nextPath).length == 0) {
                    addAssetPath(nextPath);
                } else {
                    dirs.add(nextPath);
                }
            }
            while (!dirs.isEmpty() && !stopped) {
                String pd = dirs.removeFirst();
                dirPaths = context.getAssets().list(pd);
                if (dirPaths.length == 0) {
                    addAssetPath(pd);
                } else {
                    for (String p : dirPaths) {
                        if (context.getAssets().list(pd + File.separator + p).length == 0) {
                            addAssetPath(pd + File.separator + p);
                        } else {
                            dirs.add(pd + File.separator + p);
                        }
                    }
                }
            }
        } catch (IOException e) {
            //ignore
        }
        return this;
    }

    private void addAssetPath(String path) {
        // Strips everything up to and including the first occurrence of assetDir plus the
        // separator, e.g. assetDir "web" turns "web/js/a.js" into "js/a.js"; paths without that
        // prefix are stored whole.
        String prefix = assetDir + File.separator;
        if (!TextUtils.isEmpty(assetDir)) {
            int index = path.indexOf(prefix);
            if (index >= 0) {
                path = path.substring(index + prefix.length());
            }
        }
        assetPaths.add(path);
    }

    private String getUrlPath(String url) {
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

    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }

    public void release() {
        this.stopped = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    public AssetLoader setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    public InputStream openAsset(String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {// 可能文件不在assets,抛异常处理
        }
        return null;
    }

    public InputStream openStream(String url) {
        String path = getUrlPath(url);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (!useCache) {
            if (TextUtils.isEmpty(assetDir)) {
                return openAsset(path);
            } else {
                return openAsset(assetDir + File.separator + path);
            }
        } else  {
            if(assetPaths != null) {
                // The first recorded path in the set's iteration order that ends the URL path
                // wins, e.g. URL path "static/js/a.js" matches "js/a.js" and opens "web/js/a.js"
                // for assetDir "web"; until the walk records a match this returns null.
                for (String p : assetPaths) {
                    if (path.endsWith(p)) {
                        if (TextUtils.isEmpty(assetDir)) {
                            return openAsset(p);
                        } else {
                            return openAsset(assetDir + File.separator + p);
                        }
                    }
                }
            }
        }
        return null;
    }

    public AssetLoader setAssetDir(String dir) {
        this.assetDir = dir;
        return this;
    }

    public AssetLoader preload() {
        if(!useCache){
            return this ;
        }
        // The walk starts only when nothing is recorded yet and runs asynchronously, so this
        // returns before any path is known.
        if (assetPaths.size() == 0) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    walkAssets(AssetLoader.this.assetDir);
                }
            });
            t.start();
        }
        return this;
    }

    public AssetLoader init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        stopped = false;
        return this;
    }
}
