/*
 * Stores named JSON events and uploads the stored ones together when flush is called.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A statistics sink that keeps events and uploads them in batches when flushed.
 */
public interface FlushableSink {
    void store(String name, JSONObject data);

    void flush();
}
