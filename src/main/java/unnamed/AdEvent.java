/*
 * Mutable holder for one update offer, filled through setters and read back through getters. Two
 * getters are aliases: getVersion returns versionCode and isRetryEnabled returns forced, so
 * setting forced also turns on retries, and setVersionCode changes the version an ignore choice
 * records. Every field keeps its Java default (0, null, false) until its setter is called.
 */
package unnamed;

/** An app update offer: the version it brings and whether the user must take it. */
public class AdEvent {
    private int versionCode;
    private String versionName;
    private boolean forced;
    private String url;
    private String updateContent;
    private boolean ignore;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    // the version an "ignore this version" choice records
    public int getVersion() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    // a forced update can't be left: its download is retried
    public boolean isRetryEnabled() {
        return forced;
    }

    // where the new package is downloaded from
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    // whether the user may skip ("ignore") this version
    public boolean isIgnore() {
        return ignore;
    }

    /**
     * Independent of forced in this class; the two flags are set separately.
     */
    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }
}
