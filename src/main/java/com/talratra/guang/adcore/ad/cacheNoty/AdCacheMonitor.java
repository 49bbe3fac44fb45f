/*
 * Runs a self-rescheduling scan: startMonitor posts it after one minute, and each run posts itself
 * again while running is true and a manager exists. init must come before startMonitor, or the
 * first run finds no manager and the chain ends.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import unnamed.AdCacheManager2;
import unnamed.ThreadHelper;

/**
 * Watches the ad pools while the global config asks for high-price unshown ads to be recycled (AdCacheController
 * starts and stops it): once a minute, on the worker thread, it scans the cached ads through {@link AdCacheManager2}
 * (its expiry, price and validity filters) and logs what it finds.
 */
public class AdCacheMonitor {

    private AdCacheManager2 cacheManager;
    private boolean running;
    /**
     * Kept in a field so removeWorkerCallbacks receives the same Runnable that was posted; a fresh
     * method reference would not match.
     */
    private final Runnable scan = this::scan;

    public void init() {
        cacheManager = new AdCacheManager2(AdCacheManager2::logAll);
    }

    public void startMonitor() {
        running = true;
        ThreadHelper.postWorkerDelayed(scan, AdCacheManager2.ONE_MINUTE_MS);
    }

    public void stopMonitor() {
        running = false;
        ThreadHelper.removeWorkerCallbacks(scan);
    }

    public void release() {
        cacheManager = null;
    }

    private void scan() {
        if (!running || cacheManager == null) {
            return;
        }
        cacheManager.loadAll();
        ThreadHelper.postWorkerDelayed(scan, AdCacheManager2.ONE_MINUTE_MS);
    }
}
