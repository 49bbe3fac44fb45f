/*
 * Turns the APK Signing Block entry under CHANNEL_BLOCK_ID into a channel. readChannelMap gets the
 * raw text through ApkSignatureReader, parses it as a JSON object and copies every value as a
 * string. createReader then splits the "channel" value off from the rest. Both return null when
 * the block is absent or its JSON does not parse.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel entry of an APK: a JSON object kept under its own id in the APK Signing Block,
 * with the channel under "channel" and any extra entries beside it.
 */
public final class ChannelFileParser {
    /** Id of the channel entry in the APK Signing Block. */
    public static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    private ChannelFileParser() {
    }

    public static ChannelReader createReader(File apkFile) {
        Map<String, String> map = readChannelMap(apkFile);
        if (map == null) {
            return null;
        }
        // remove, not get, so the channel leaves the map and the reader's extra info holds only
        // the other keys. A missing "channel" key gives a null channel.
        String channel = map.remove(CHANNEL_KEY);
        return new ChannelReader(channel, map);
    }

    public static Map<String, String> readChannelMap(File apkFile) {
        String raw = ApkSignatureReader.readSignatureString(apkFile, CHANNEL_BLOCK_ID);
        if (raw == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (JSONException e) {
            // Any JSONException, from parsing or from reading one value, drops the whole map
            // rather than keeping the keys read so far.
            return null;
        }
    }
}
