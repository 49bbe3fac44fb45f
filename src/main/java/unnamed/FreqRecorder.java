/*
 * Writes the four frequency settings into the MMKV store named ad_freq, overwriting the previous
 * values on each call.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Keeps the ad request frequency settings of the last config (request window, per-id ceiling, fill skip rate
 * and the audiences the fill rule applies to) in the ad store, where they outlive the process.
 */
public class FreqRecorder {

    public static void record(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        MMKV store = KvStoreFactory.get("ad_freq");
        store.encode("freq_time", freqTime);
        store.encode("freq_ad_id_ceil", freqAdIdCeil);
        store.encode("fill_skip_rate", fillSkipRate);
        // The list is saved as one comma-joined string, so [a, b] becomes "a,b", and null saves an
        // empty string.
        store.encode("fill_audience",
                fillAudience != null ? TextUtils.join(",", fillAudience) : "");
    }
}
