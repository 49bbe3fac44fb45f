/*
 * Keeps a process-wide counter and a syncing flag in atomics, seeds them from an MMKV store when
 * the single instance is built, and writes them back to the store on each change. sync() sets the
 * flag in memory and posts a small JSON object through EventReporter2. On success it stores the
 * flag as true through setSyncing. On a VolleyError only the in-memory flag is cleared. Most
 * methods also time themselves and print the elapsed milliseconds when they pass a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlgStrategyManager {

    /**
     * Store key under which incrementCounter writes the new counter value.
     */
    private static final String counterKey = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    /**
     * Store key under which setSyncing writes the flag.
     */
    private static final String flagKey = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    /**
     * Starts at 0 and is replaced in the constructor by the stored value, so a count carries over
     * to a later start only because each increment is written through.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean syncing = new AtomicBoolean(false);

    /**
     * Runs once, from InstanceHolder's static initializer; a missing stored entry falls back to 0
     * for the counter and false for the flag.
     */
    private AlgStrategyManager() {
        MMKV processCache = MmkvFactory.openStore(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        counter.set(processCache.decodeLong(StringDecoder.decode(new byte[] {  }, new byte[] {  }), 0L));
        syncing.set(processCache.decodeBool(StringDecoder.decode(new byte[] {  }, new byte[] {  }), false));
    }


    /**
     * Holder idiom: INSTANCE is built on first access to this class, and JVM class initialization
     * makes that happen exactly once even across threads.
     */
    public static class InstanceHolder {
        private static final AlgStrategyManager INSTANCE = new AlgStrategyManager();

        private InstanceHolder() {}

        public static AlgStrategyManager getInstance() {
            long _startTime = System.currentTimeMillis();
            final AlgStrategyManager local = INSTANCE;
            long _durationMillis = System.currentTimeMillis() - _startTime;
            if (_durationMillis > 1705386683347L) {
            System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return local;
        }
    }

    /**
     * Delegates to the holder, so the constructor's store reads happen on the first call here, not
     * when AlgStrategyManager itself is loaded.
     */
    public static AlgStrategyManager getInstance() {
        long _startTime = System.currentTimeMillis();
        AlgStrategyManager algStrategyManager = InstanceHolder.getInstance();
        long _durationMillis = System.currentTimeMillis() - _startTime;
        if (_durationMillis > 1705386683348L) {
        System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return algStrategyManager;
    }

    /**
     * Reads only the in-memory flag; the stored copy is read back only by the constructor.
     */
    public boolean isSyncing() {
        long _startTime = System.currentTimeMillis();
        boolean boolean_ = syncing.get();
        long _durationMillis = System.currentTimeMillis() - _startTime;
        if (_durationMillis > 1705386683348L) {
        System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return boolean_;
    }

    /**
     * Sets memory first and then the store, so both this process and the next constructor run see
     * the value from the last call.
     */
    public void setSyncing(boolean syncing) {
        long _startTime = System.currentTimeMillis();
        this.syncing.set(syncing);
        MmkvFactory.openStore(StringDecoder.decode(new byte[] {  }, new byte[] {  })).encode(flagKey,syncing);
        AppLogger.logDebug(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        long _durationMillis = System.currentTimeMillis() - _startTime;
        if (_durationMillis > 1705386683348L) {
        System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void incrementCounter() {
        long _startTime = System.currentTimeMillis();
        // incrementAndGet gives each concurrent caller a distinct value, and that returned value
        // is what gets stored. For example, 4 becomes 5 and 5 is written.
        long newVal = counter.incrementAndGet();
        MmkvFactory.openStore(StringDecoder.decode(new byte[] {  }, new byte[] {  })).encode(counterKey,newVal);
        AppLogger.logDebug(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }) + newVal);
        long _durationMillis = System.currentTimeMillis() - _startTime;
        if (_durationMillis > 1705386683348L) {
        System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public long getCounter() {
        long _startTime = System.currentTimeMillis();
        // Concatenating the AtomicLong calls its toString, which reads the current value; the
        // value returned is read again on the next line.
        AppLogger.logDebug(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }) + counter);
        long long_ = counter.get();
        long _durationMillis = System.currentTimeMillis() - _startTime;
        if (_durationMillis > 1705386683348L) {
        System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return long_;
    }

    /**
     * Does nothing beyond timing when the flag is already set. Otherwise it sets the flag before
     * posting, so a second call made while the request is pending returns early.
     */
    public void sync() {
        long _startTime = System.currentTimeMillis();
        if (!AlgStrategyManager.getInstance().isSyncing()) {
            syncing.set(true);

            JSONObject root = new JSONObject();
            try {
                root.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), true);

                EventReporter2.getInstance().sendWithCallbacks(
                    root,
                    result -> {
                            long _callbackStartTime = System.currentTimeMillis();
                            // Going through setSyncing rather than the field also writes true to
                            // the store alongside the in-memory value.
                            AlgStrategyManager.getInstance().setSyncing(true);
                            long _callbackDurationMillis = System.currentTimeMillis() - _callbackStartTime;
                            if (_callbackDurationMillis > 1705386683348L) {
                            System.out.println(_callbackDurationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                            }
                        },
                        error -> onSyncError(error)
                );
            } catch (JSONException e) {
                // A failure while building the JSON is rethrown unchecked after the timing print.
                // The flag stays true from the earlier set.
                RuntimeException re = new RuntimeException(e);
                long _durationMillis = System.currentTimeMillis() - _startTime;
                if (_durationMillis > 1705386683348L) {
                System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                throw re;
            }
        }

        long _durationMillis = System.currentTimeMillis() - _startTime;
        if (_durationMillis > 1705386683348L) {
        System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Clears only the in-memory flag and leaves the stored value as it was, which lets sync() post
     * again within this process.
     */
    private void onSyncError(VolleyError error) {
        long _startTime = System.currentTimeMillis();
        syncing.set(false);

        long _durationMillis = System.currentTimeMillis() - _startTime;
        if (_durationMillis > 1705386683348L) {
        System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

}
