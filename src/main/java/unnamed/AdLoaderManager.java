/*
 * Keeps one process-wide registry of ad-source loaders, built from the credentials in an AdConfig9
 * and extended later from the source configs held by AdSourceConfigManager. initInstance must run
 * before getInstance; its constructor calls initLoaders, which resolves each named source into the
 * loaders map and records usable names in loadedNames. Callers then start loaders by name,
 * synchronously with startLoader or startPending, or asynchronously with loadWithCallback, which
 * reports through a ResultCallback6. A separate static map of SourceEntry objects is filled by
 * registerEntry and read by findEntry, independent of any instance.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A singleton: the only constructor is private and is reached through initInstance, so every
 * instance method works on the one shared loaders map and loadedNames set.
 */
public class AdLoaderManager {

    /**
     * Names started by startPending; the array is final and declared empty, so here that loop has
     * nothing to visit.
     */
    private final String[] pendingNames = {};
    private static AdLoaderManager instance;
    /**
     * Supplies the per-source app IDs and keys that initLoaders passes to registerSource; it is
     * read only during initLoaders.
     */
    private AdConfig9 config;
    /**
     * Upper-cased names of sources that resolved to a real loader; loadConfigs compares its keys
     * against this set to avoid registering a source twice.
     */
    private Set<String> loadedNames;
    /**
     * Loaders keyed by source name, holding placeholders as well as real loaders; it stays null
     * until initLoaders creates it.
     */
    private Map<String, BaseInitializer> loaders;
    /**
     * Platform names mapped to loader classes that registerLoader instantiates by reflection;
     * loadConfigs checks it to choose between registerLoader and registerSource.
     */
    private static final Map<String, Class<? extends BaseInitializer>> loaderClasses = new HashMap<>();
    /**
     * Static, so entries outlive and precede any instance; keyed by SourceEntry.ownerName.
     */
    private static final Map<String, SourceEntry> entries = new HashMap<>();
    private boolean started = false;

    /**
     * Sets up the name set before initLoaders, because registerSource writes to it during that
     * call.
     */
    private AdLoaderManager(AdConfig9 config) {
        this.config = config;
        this.loadedNames = new HashSet<>();
        this.initLoaders();
    }

    /**
     * Creates a loader from the class registered for the platform and stores it under the loader's
     * own getSourceName(), which may differ from the platform string, while loadedNames gets the
     * upper-cased platform.
     */
    private void registerLoader(String platform, String... credentials) {
        long start = System.currentTimeMillis();
        Class<? extends BaseInitializer> loaderClass = loaderClasses.get(platform);
        // An unknown platform is a caller error and aborts with IllegalArgumentException instead
        // of falling back to a placeholder as registerSource does.
        if (loaderClass == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringCipher.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683363L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // Skips instantiation when any credential is null or empty; a zero-length credential array
        // still passes, because anyEmpty returns false for it.
        if (!this.anyEmpty(credentials)) {
            BaseInitializer loader;
            try {
                // Class.newInstance needs an accessible no-argument constructor; any failure is
                // logged and the source is left unregistered rather than thrown.
                loader = loaderClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logWarn(null,
                        loaderClass.getSimpleName() + StringCipher.decode(new byte[]{}, new byte[]{}));
                loader = null;
            }
            if (loader != null) {
                this.loaders.put(loader.getSourceName(), loader);
                this.loadedNames.add(platform.toUpperCase());
                AppLogger.logInfoSimple(null,
                        StringCipher.decode(new byte[]{},
                        new byte[]{}) + loader.getClass().getSimpleName());
            }
        } else {
            AppLogger.logWarn(null,
                    StringCipher.decode(new byte[]{},
                    new byte[]{}) + loaderClass.getSimpleName()
                    + StringCipher.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always stores whatever resolveLoader returns, so getLoader finds a placeholder for a source
     * that has no implementation, yet the result tells the caller whether it is real.
     */
    private boolean loadSource(String name) {
        long start = System.currentTimeMillis();
        BaseInitializer loader = this.resolveLoader(name);
        this.loaders.put(name, loader);
        // A placeholder loader means no real implementation was found
        boolean loaded = !(loader instanceof TimedValueProvider);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Works like registerLoader without the credential check and without logging: instantiation
     * failures are only printed, and the source is then skipped.
     */
    private void addLoader(String name, Class<? extends BaseInitializer> loaderClass) {
        long start = System.currentTimeMillis();
        BaseInitializer loader;
        try {
            loader = loaderClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            loader = null;
        }
        if (loader != null) {
            this.loaders.put(loader.getSourceName(), loader);
            this.loadedNames.add(name.toUpperCase());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null callback is accepted and ignored, so callers may pass null when they do not need a
     * result.
     */
    private void notifyCallback(ResultCallback6 callback, boolean success, String message) {
        long start = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683364L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onResult(success, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true as soon as one value is null or empty, per TextUtils.isEmpty. For ("id", "") it
     * returns true, for ("id", "key") false, and for a null or zero-length array false, so no
     * credentials counts as complete.
     */
    private boolean anyEmpty(String... values) {
        long start = System.currentTimeMillis();
        boolean empty = false;
        if (values != null && values.length != 0) {
            for (String value : values) {
                if (TextUtils.isEmpty(value)) {
                    empty = true;
                    break;
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683363L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return empty;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Clears any existing map first so a repeat call rebuilds the registry, then registers 16
     * sources in a fixed order and starts pending loaders only when canLoad allows it.
     */
    private void initLoaders() {
        long start = System.currentTimeMillis();
        Map<String, BaseInitializer> loaders = this.loaders;
        if (loaders == null) {
            this.loaders = new HashMap<>();
        } else {
            loaders.clear();
        }
        // Each source name comes from StringCipher.decode; the credentials that follow are what
        // anyEmpty checks, so a missing ID in the config leaves that source unregistered.
        this.registerSource(StringCipher.decode(new byte[]{}, new byte[]{}),
                this.config.getFirstSourceAppId());
        this.registerSource(StringCipher.decode(new byte[]{}, new byte[]{}),
                this.config.getSecondSourceAppId());
        this.registerSource(StringCipher.decode(new byte[]{},
                new byte[]{}), this.config.getThirdSourceAppId());
        // This source and some later ones need both an app ID and an app key; either value being
        // empty skips registration.
        this.registerSource(StringCipher.decode(new byte[]{},
                new byte[]{}), this.config.getFourthSourceAppId(), this.config.getFourthSourceAppKey());
        this.registerSource(StringCipher.decode(new byte[]{},
                new byte[]{}), this.config.getFifthSourceAppId());
        this.registerSource(StringCipher.decode(new byte[]{},
                new byte[]{}), this.config.getSixthSourceAppId(), this.config.getSixthSourceAppKey());
        this.registerSource(StringCipher.decode(new byte[]{}, new byte[]{}),
                this.config.getSeventhSourceAppId());
        this.registerSource(StringCipher.decode(new byte[]{},
                new byte[]{}), this.config.getEighthSourceAppId());
        this.registerSource(StringCipher.decode(new byte[]{},
                new byte[]{}), this.config.getNinthSourceAppId());
        this.registerSource(StringCipher.decode(new byte[]{}, new byte[]{}),
                this.config.getTenthSourceAppId(), this.config.getTenthSourceAppKey());
        this.registerSource(StringCipher.decode(new byte[]{}, new byte[]{}),
                this.config.getEleventhSourceAppId());
        this.registerSource(StringCipher.decode(new byte[]{}, new byte[]{}),
                this.config.getTwelfthSourceAppId());
        // This source's credential is a decoded constant rather than a config value, so its
        // registration does not depend on AdConfig9.
        this.registerSource(StringCipher.decode(new byte[]{},
                new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        this.registerSource(StringCipher.decode(new byte[]{}, new byte[]{}),
                this.config.getFourteenthSourceAppId());
        this.registerSource(StringCipher.decode(new byte[]{},
                new byte[]{}), this.config.getFifteenthSourceAppId());
        this.registerSource(StringCipher.decode(new byte[]{}, new byte[]{}),
                this.config.getSixteenthSourceAppId(), this.config.getSixteenthSourceAppKey());
        // Starting loaders needs SDK params and an unrestricted state; without them the loaders
        // stay registered but uninitialized until startPending is called again.
        if (this.canLoad()) {
            this.startPending();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous listener in loadWithCallback reach the private
     * notifyCallback of its enclosing manager.
     */
    public static void dispatchCallback(AdLoaderManager manager, ResultCallback6 callback, boolean success, String message) {
        long start = System.currentTimeMillis();
        manager.notifyCallback(callback, success, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the source resolved to a real loader, but a placeholder is still
     * stored in loaders, and the name is added to loadedNames only when checkVersion also passes.
     */
    private boolean registerSource(String name, String... credentials) {
        long start = System.currentTimeMillis();
        if (!this.anyEmpty(credentials)) {
            boolean loaded = this.loadSource(name);
            if (loaded && this.checkVersion(name)) {
                this.loadedNames.add(name.toUpperCase());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683363L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loaded;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null when nothing was registered under that owner name.
     */
    @Nullable
    public static SourceEntry findEntry(String name) {
        long start = System.currentTimeMillis();
        SourceEntry entry = entries.get(name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Both checks are read at call time; nothing here caches the answer.
     */
    private boolean canLoad() {
        long start = System.currentTimeMillis();
        if (AppSdk.getSdkParams() == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683364L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (AdStateChecker.Rules.isRestricted()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683364L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Throws instead of creating an instance, because creation needs an AdConfig9; initInstance
     * must come first.
     */
    public static AdLoaderManager getInstance() {
        long start = System.currentTimeMillis();
        AdLoaderManager current = instance;
        if (current == null) {
            RuntimeException exception = new RuntimeException(StringCipher.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683363L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Double-checked creation: the outer null test avoids locking once the instance exists, and
     * the inner one stops two threads that both passed it from building two managers. A later
     * call's config is ignored once an instance exists.
     */
    public static AdLoaderManager initInstance(AdConfig9 config) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdLoaderManager.class) {
                try {
                    if (instance == null) {
                        instance = new AdLoaderManager(config);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705386683363L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AdLoaderManager current = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Outside debug builds this always passes. In debug it throws when the cached record for the
     * source has a lower count than the default record, so mismatched source builds fail loudly
     * during development.
     */
    private boolean checkVersion(String name) {
        long start = System.currentTimeMillis();
        if (AppSdk.isDebug()) {
            AdRecordCache.AdRecord record = AdRecordCache.get(name);
            AdRecordCache.AdRecord defaultRecord = AdRecordCache.getDefault(name);
            if (record != null && record.getCount() < defaultRecord.getCount()) {
                RuntimeException exception = new RuntimeException(StringCipher.decode(new byte[]{}, new byte[]{}) + name
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + defaultRecord.getKey());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683364L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
                throw exception;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683364L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Null entries or entries with an empty ownerName are dropped; a second entry with the same
     * ownerName replaces the first.
     */
    public static void registerEntry(SourceEntry entry) {
        long start = System.currentTimeMillis();
        if (entry != null && !TextUtils.isEmpty(entry.ownerName)) {
            entries.put(entry.ownerName, entry);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683363L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Names with no loader are ignored. isInitialized is checked again inside the lock so that
     * threads locking on the same name object do not both initialize.
     */
    public void startLoader(String name) {
        long start = System.currentTimeMillis();
        BaseInitializer loader = this.getLoader(name);
        if (loader != null && !loader.isInitialized()) {
            synchronized (name) {
                try {
                    if (!loader.isInitialized()) {
                        loader.initialize(AppSdk.getContext(), AppSdk.getSdkParams());
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705386683363L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A read-only view, not a copy, so later registrations show through it.
     */
    public Set<String> getLoadedNames() {
        long start = System.currentTimeMillis();
        Set<String> names = Collections.unmodifiableSet(this.loadedNames);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    /**
     * Reports through the callback in three cases: no loader gives false, already initialized
     * gives true with an empty message, otherwise the result of initAsync is forwarded when the
     * loader reports it.
     */
    public void loadWithCallback(final String name, final ResultCallback6 callback) {
        long start = System.currentTimeMillis();
        BaseInitializer loader = this.getLoader(name);
        if (loader == null) {
            this.notifyCallback(callback, false,
                    StringCipher.decode(new byte[]{},
                    new byte[]{}));
        } else if (!loader.isInitialized()) {
            synchronized (name) {
                try {
                    // A thread that waited on the lock may find the loader already initialized by
                    // another thread, which is why success is reported directly in the else
                    // branch.
                    if (!loader.isInitialized()) {
                        loader.initAsync(AppSdk.getContext(), AppSdk.getSdkParams(), new BaseInitializer.ResultListener() {
                            @Override
                            public void onResult(boolean success, String message) {
                                long callbackStart = System.currentTimeMillis();
                                AdLoaderManager.dispatchCallback(AdLoaderManager.this, callback, success, message);
                                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                if (callbackElapsed > 1705386683363L) {
                                    System.out.println(callbackElapsed + StringCipher.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        });
                    } else {
                        this.notifyCallback(callback, true, "");
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705386683364L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                    throw e;
                }
            }
        } else {
            this.notifyCallback(callback, true, "");
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for unknown names, and a placeholder for registered sources without an
     * implementation.
     */
    public BaseInitializer getLoader(String name) {
        long start = System.currentTimeMillis();
        BaseInitializer loader = this.loaders.get(name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * A snapshot copy: changing the returned list does not change the registry.
     */
    public List<BaseInitializer> getLoaders() {
        long start = System.currentTimeMillis();
        ArrayList<BaseInitializer> list = new ArrayList<>(this.loaders.values());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * The map is only null before initLoaders has run, in which case a warning is logged and
     * nothing is changed.
     */
    public void setAllEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        Map<String, BaseInitializer> loaders = this.loaders;
        if (loaders == null) {
            AppLogger.logWarn(null,
                    StringCipher.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683364L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (BaseInitializer loader : loaders.values()) {
            loader.enabled = enabled;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs only once per manager: started is set after the loop, so a throw during initialization
     * leaves it false and a later call tries again.
     */
    public void startPending() {
        long start = System.currentTimeMillis();
        if (this.started) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683363L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        for (String name : this.pendingNames) {
            BaseInitializer loader = this.getLoader(name);
            if (loader != null && !loader.isInitialized()) {
                synchronized (name) {
                    try {
                        // Also skips loaders that are already part-way through initializing,
                        // unlike startLoader.
                        if (!loader.isInitialized() && !loader.isInitializing()) {
                            loader.initialize(AppSdk.getContext(), AppSdk.getSdkParams());
                        }
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1705386683363L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        throw e;
                    }
                }
            }
        }
        this.started = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers config-defined sources that are not already in loadedNames, building credentials
     * from the non-empty appId, appKey and appSecret in that order. For appId "a", appKey "" and
     * appSecret "s" the credentials are ["a", "s"].
     */
    public void loadConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        for (String key : configs.keySet()) {
            AdSourceIDConfig sourceConfig = configs.get(key);
            // loadedNames holds upper-cased names, so a key only matches when its case matches the
            // stored name.
            if (!this.loadedNames.contains(key) && sourceConfig != null) {
                List<String> values = new ArrayList<>();
                if (!TextUtils.isEmpty(sourceConfig.appId)) {
                    values.add(sourceConfig.appId);
                }
                if (!TextUtils.isEmpty(sourceConfig.appKey)) {
                    values.add(sourceConfig.appKey);
                }
                if (!TextUtils.isEmpty(sourceConfig.appSecret)) {
                    values.add(sourceConfig.appSecret);
                }
                // Empty values were already dropped, so anyEmpty downstream never fails here; a
                // config with none of the three values yields a zero-length array, which still
                // registers.
                String[] credentials = values.toArray(new String[0]);
                if (AppSdk.isDebug()) {
                    AppLogger.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + key + " " + sourceConfig.toString());
                    AppLogger.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + key + " " + credentials.length);
                }
                // The lookup uses the config key, while both register calls receive
                // sourceConfig.platform.
                if (loaderClasses.containsKey(key)) {
                    AppLogger.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    this.registerLoader(sourceConfig.platform, credentials);
                } else {
                    AppLogger.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    this.registerSource(sourceConfig.platform, credentials);
                }
            } else {
                AppLogger.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{},
                        new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: a missing implementation is logged as an error and replaced by a
     * TimedValueProvider, which loadSource then recognizes as a placeholder.
     */
    public BaseInitializer resolveLoader(String name) {
        long start = System.currentTimeMillis();
        BaseInitializer loader = AdSourceLoader.loadSourceConfig(name);
        if (loader != null) {
            AppLogger.logInfoSimple(StringCipher.decode(new byte[]{},
                    new byte[]{}),
                    StringCipher.decode(new byte[]{},
                    new byte[]{}) + name);
        } else {
            AppLogger.logErrorSimple(StringCipher.decode(new byte[]{},
                    new byte[]{}),
                    StringCipher.decode(new byte[]{},
                    new byte[]{}) + name + StringCipher.decode(new byte[]{},
                    new byte[]{}) + name + StringCipher.decode(new byte[]{},
                    new byte[]{}) + name + StringCipher.decode(new byte[]{},
                    new byte[]{}));
            // Fall back to a placeholder loader when no implementation is available
            loader = new TimedValueProvider(name);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
