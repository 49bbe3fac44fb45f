/*
 * Pulls ad display fields out of a map of custom string pairs. Three recognised keys give an app
 * key, a raw data string and a source id. The raw data is then split into entries whose known
 * prefixes mark a title, subtitle, description and image URL. Each value is the entry with its
 * prefix cut off, optionally with one leading and one trailing marker removed. Any field whose key
 * or prefix is absent stays null, and the getters return what the constructor stored.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ConfigParser {
    private String appKey;
    private String rawData;
    private String sourceId;

    private String title;
    private String subtitle;
    private String description;
    private String imageUrl;

    public ConfigParser(Map<String, String> custom, boolean trimQuotes) {
        // A null map leaves every field null.
        if(custom == null)
            return;
        // Each key is compared with three decoded names and unmatched keys are ignored; because
        // map keys are unique, each field is set at most once.
        for (String key : custom.keySet()) {
            if(TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                appKey = custom.get(key);
            } else if(TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                rawData = custom.get(key);
            } else if(TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sourceId = custom.get(key);
            }
        }

        // Without raw data there is nothing to split, so the four display fields stay null.
        if(rawData == null)
            return;
        // split reads the decoded separator as a regular expression and drops trailing empty
        // entries.
        String[] entries = rawData.split(StringDecoder.decode(new byte[]{23}, new byte[]{}));
        for (String entry : entries) {
            // Prefixes are tested in a fixed order, so an entry matching an earlier prefix never
            // reaches later checks, and a repeated prefix lets the later entry overwrite the
            // earlier one.
            if(entry.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                title = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), entry);
                title = trimQuotes(title, trimQuotes);
            } else if(entry.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                subtitle = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), entry);
                subtitle = trimQuotes(subtitle, trimQuotes);
            } else if(entry.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                description = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), entry);
                description = trimQuotes(description, trimQuotes);
            } else if(entry.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                imageUrl = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), entry);
                imageUrl = trimQuotes(imageUrl, trimQuotes);
            }
        }
    }
    /**
     * Keeps everything after prefix.length() characters; the entry is at least that long because
     * startsWith was just checked on it.
     */
    private String stripPrefix(String prefix, String entry) {
        return entry.substring(prefix.length(), entry.length());
    }
    /**
     * Returns str unchanged when trimming is off or str is null or empty.
     */
    private String trimQuotes(String str, boolean trimQuotes) {
        if(trimQuotes && !TextUtils.isEmpty(str)) {
            if(str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst reads the decoded marker as a regular expression and removes its
                // first match.
                str = str.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if(str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Drops exactly one trailing character once the end check matches.
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public String getRawData() {
        return rawData;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getAppKey() {
        return appKey;
    }

    @Override
    public String toString() {
        // Only description, app key, source id and raw data are printed; title, subtitle and image
        // URL are left out.
        return  StringDecoder.decode(new byte[]{}, new byte[]{}) + description +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rawData +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
