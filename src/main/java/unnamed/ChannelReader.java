/*
 * Holds what ChannelFileParser.createReader read: the channel value and the map of the remaining
 * keys, both stored as given.
 */
package unnamed;

import java.util.Map;

/**
 * The channel written into an APK's signing block, with its extra key-value entries.
 */
public class ChannelReader {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelReader(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        // Returns the map it was built with, not a copy, so changes made through it show in this
        // reader.
        return extraInfo;
    }
}
