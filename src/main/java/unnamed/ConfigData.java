/*
 * Plain data holder that adds text, URL, version, channel, flag, timestamp and tag fields to those
 * inherited from AdConfig3.
 */
package unnamed;

import java.util.List;

public class ConfigData extends AdConfig3 {
    public String content;
    public String url;
    public String title;
    public String version;
    public String label;
    public String channel;
    public String packageName;
    public String action;
    public boolean showNotice;
    public boolean silent;

    public boolean enabled2;

    /**
     * Boxed Long, so it can be null when unset, unlike the primitive flags.
     */
    public Long timestamp;
    public boolean forceUpdate;
    public List<String> tags;


}
