/*
 * Keeps assorted app settings in four places: PreferenceStore for the application context, one
 * MMKV instance fetched by mmkvId through MmkvManager, MediaStoreSettings properties, and an
 * in-memory HashMap. Each preference or MMKV key is produced by calling StringDecoder.decode at
 * the moment of use, and each accessor fetches its store afresh on every call. Callers reach the
 * shared instance through getInstance; memoryCache lives on that instance, so values from cacheInt
 * or cacheBoolean are seen only through it and are gone once the process ends. resolveFlag
 * combines an external override, isEnabled and a stored boolean; setModeAndPost and
 * isRemoteFlagUnresolved build on those checks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingsStore {

    /**
     * Volatile, so that under the double-checked locking in getInstance another thread never sees
     * a partly constructed object.
     */
    private static volatile SettingsStore instance;


    /**
     * memoryCache key written by cacheBoolean and read by getCachedBoolean, which answers true
     * while this key is absent.
     */
    private final String defaultTrueFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private final String fallbackFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * memoryCache key shared by cacheInt and getCachedInt.
     */
    private static final String intCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * MMKV long key shared by getCounter and incrementCounter.
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Held only in memory on the singleton; nothing put here reaches PreferenceStore or MMKV.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();






    /**
     * The property text is parsed, and a parsed 0 is replaced by AdConfig8.configInt01, so "0"
     * yields configInt01 and "7" yields 7. Text that is not an integer makes Integer.parseInt
     * throw NumberFormatException, which this method does not catch.
     */
    public int getConfiguredInt() {
        String value = MediaStoreSettings.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        int parsedValue = Integer.parseInt(value);
        return parsedValue == 0 ? AdConfig8.configInt01 : parsedValue;
    }



    /**
     * Tests only whether the key exists, so a stored false still makes this return true.
     */
    public boolean isRemoteFlag() {
        return PreferenceStore.get(AppHelper.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }






    public void saveStringNoCommit(String value) {
        // Save string without commit
        PreferenceStore.get(AppHelper.getApplication()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public boolean isEnabled() {
        return PreferenceStore.get(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Returns true when either date string is empty or DateUtils3.daysBetween(current, stored) is
     * above 55. A result of exactly 55 returns false.
     */
    public boolean isDateExpired() {
        String expiryDate = PreferenceStore.get(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currentDate = DateUtils3.formatDate(new Date());
        return TextUtils.isEmpty(expiryDate) || TextUtils.isEmpty(currentDate) || DateUtils3.daysBetween(currentDate, expiryDate) > 55;
    }

    /**
     * The int goes to MediaStoreSettings as its decimal text, for example 12 becomes "12".
     */
    public void setRemoteInt(int value) {
        MediaStoreSettings.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),

                String.valueOf(value));
    }


    /**
     * Stored only in memoryCache and read back through getCachedInt.
     */
    public void cacheInt(int value) {
        memoryCache.put(intCacheKey, value);
    }


    public String getMmkvStringValue() {
        return MmkvManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static, so it needs no instance; it returns 0 both when MmkvManager returns null and when
     * the key has never been written.
     */
    public static long getCounter() {
        // Get counter from MMKV
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeLong(counterKey, 0);
        }
        return 0;
    }

    public void setFlagValue(boolean value) {
        // Set flag value
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit();
    }







    public void setFlagSetting(boolean value) {
        // Set flag setting
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit();
    }





    public boolean getMmkvBoolean() {
        // Get boolean from MMKV
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Returns false only when the stored string equals one decoded constant. Any other value,
     * including the "" default for a missing key, returns true.
     */
    public boolean hasValidStoredValue() {
        // Check if stored value is valid
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        String storedValue = pref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(storedValue)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public void setStringSetting(String value) {
        // Set string setting
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        pref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit();
    }

    public void saveMmkvText(String value) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Has three outcomes. An empty or missing value gets a default written and committed. A value
     * equal to one decoded constant is overwritten with another value. Any other value is left
     * untouched.
     */
    public void initDefaultValues() {
        // Initialize default values
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        String latestValue = pref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        if (TextUtils.isEmpty(latestValue)) {
            pref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            pref.commit();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(latestValue)) {
            pref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            pref.commit();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Order of precedence: a non-null override from the ComponentManager config provider wins
     * outright. Otherwise isEnabled must be true before the stored boolean is read, and that read
     * defaults to true when the key is missing. So with no override, enabled and nothing stored,
     * the result is true; with no override and not enabled, it is false.
     */
    public boolean resolveFlag() {
        Boolean shouldOverride = ComponentManager.Companion.getInstance().getConfigProvider().getFlagOverride();
        if (shouldOverride != null) {
            return shouldOverride;
        }

        if (this.isEnabled()) {
            PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
            boolean fallbackValue = pref.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackValue;
            return fallbackValue;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    public void saveMmkvString(String value) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setLongSetting(long value) {
        // Set long value
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        pref.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit();
    }

    public boolean getFlagTrue() {
        // Get flag value
        return PreferenceStore.get(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean getFlagFalse() {
        // Get flag value
        return PreferenceStore.get(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public long getLongSetting() {
        // Get long value
        return PreferenceStore.get(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }








    public void saveMmkvValue(String value) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * With nothing cached this returns true; otherwise the stored Boolean is unboxed.
     */
    public boolean getCachedBoolean() {
        if (memoryCache.containsKey(defaultTrueFlagKey)) {
            return (boolean) memoryCache.get(defaultTrueFlagKey);
        }
        return true;
    }

    public int getIntValue() {
        // Get int value
        return PreferenceStore.get(AppHelper.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Returns -1 when the key is absent, when its value is null, or when the value is not an
     * Integer: the cast then throws ClassCastException, which is caught. A cached 5 returns 5.
     */
    public int getCachedInt() {
        if (memoryCache.containsKey(intCacheKey)) {
            Object cachedValue = memoryCache.get(intCacheKey);
            if (cachedValue != null) {
                try {
                    return (int) cachedValue;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }


    public void cacheBoolean(boolean value) {
        memoryCache.put(defaultTrueFlagKey, value);
    }

    /**
     * Returns false while nothing is cached under fallbackFlagKey.
     */
    public boolean getCachedFlag() {
        return memoryCache.containsKey(fallbackFlagKey) ?

                (boolean) memoryCache.get(fallbackFlagKey) : false;
    }

    /**
     * The last character is widened to its char code, so digits keep their parity: '4' is 52,
     * which is even, and '7' is 55, which is odd. An empty or null id returns false.
     */
    public static boolean isLastDigitEven(Context context) {
        String oaid = DeviceInfoHelper2.getOaidOrFallback(context);
        if (!TextUtils.isEmpty(oaid)) {
            // Parity of the last character's code
            int lastCharCode = Integer.valueOf(oaid.charAt(oaid.length() - 1));
            if (lastCharCode % 2 == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a constant false and reads no store.
     */
    public boolean isNeverEnabled() {

        return false;

    }

    /**
     * The null check runs a second time inside the lock, so two threads that both passed the first
     * check still create only one instance.
     */
    public static SettingsStore getInstance() {

        if (instance == null) {

            synchronized (SettingsStore.class) {

                if (instance == null) {

                    instance = new SettingsStore();

                }

            }

        }

        return instance;

    }




    public String getStringValue() {
        return PreferenceStore.get(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public void setIntSetting(int value) {
        // Set int value
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        pref.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit();
    }

    /**
     * Reads the counter through getCounter, adds one and writes it back. A counter never written
     * before therefore becomes 1.
     */
    public static void incrementCounter() {
        // Increment counter
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            long counter = getCounter();
            counter++;
            mmkv.encode(counterKey, counter);
        }
    }

    public void setFlag(boolean value) {
        // Set flag value
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit();
    }

    public void setFlagPersist(boolean value) {
        // Set flag with persistence
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit();
    }

    public String getStringSetting() {
        // Get string value
        return PreferenceStore.get(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * The value is committed first; the event is posted only when isEnabled returns true.
     * postSticky keeps the last FlagHolder2 in EventBus, so subscribers that register later still
     * receive it.
     */
    public void setModeAndPost(boolean value) {
        // Set mode and post event
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.commit();

        if (isEnabled()) {
            EventBus.getDefault().postSticky(new FlagHolder2(value));
        }
    }

    /**
     * Uses a null default, so callers can tell a missing key from an empty string, unlike the ""
     * default in getStringValue.
     */
    @Nullable
    public String getNullableString() {
        return PreferenceStore.get(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }


    public void saveMmkvBoolean(boolean value) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public boolean isRewardEnabled() {
        // Get flag value
        return PreferenceStore.get(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isLoggedIn() {
        // Get flag value
        return PreferenceStore.get(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isFlagEnabled() {
        // Check if flag is enabled
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        return pref.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvString() {
        // Get value from MMKV
        return MmkvManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getMmkvText() {
        // Get value from MMKV
        return MmkvManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void enableFlag() {
        // Set flag to true
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        pref.commit();
    }

    /**
     * Ends with apply, where the other string setters in this class end with commit.
     */
    public void applyStringSetting(String value) {
        // Set string setting and apply
        PreferenceStore pref = PreferenceStore.get(AppHelper.getApplication());
        pref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pref.apply();
    }

    /**
     * True only when the key checked by isRemoteFlag exists and resolveFlag returns false, for
     * example when a non-null override of false is present.
     */
    public boolean isRemoteFlagUnresolved() {
        return getInstance().isRemoteFlag() && !getInstance().resolveFlag();
    }

}
