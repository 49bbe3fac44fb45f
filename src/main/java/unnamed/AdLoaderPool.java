/*
 * Keeps a capped set of ad loaders for one channel. canLoad compares the current count with
 * maxSize, which setWeight sets. When there is room it posts the loader's load to the main thread,
 * adds the loader to the set and logs the outcome under reportKey. loadAd later takes the loader
 * back out. Changes to the set are made under the write lock. getWeight reads under the read lock.
 * getCount reads the size with no lock.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderPool implements AdChannel {

    /**
     * Capacity that canLoad checks against. It starts at 0, and since count >= 0 always holds,
     * every canLoad call refuses until setWeight raises it.
     */
    public int maxSize;
    /**
     * Membership uses AdLoader's equals and hashCode. When a different instance with the same ids
     * is passed in, loadAd falls back to removeMatching.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Built on the first report call from that call's loader log tag, then reused for every later
     * loader, whatever its own tag.
     */
    public String reportKey;

    // Removes the first pooled loader with the same position and source id.
    private void removeMatching(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Linear scan that stops at the first match, so when several pooled loaders share both
        // ids, only one is removed per call.
        for (Iterator<AdLoader> iterator = loaders.iterator(); iterator.hasNext(); ) {
            AdLoader l = iterator.next();
            // Calls equals on the pooled loader's ids, so a pooled loader whose position id is
            // null makes this throw NullPointerException.
            if (l.getPositionId().equals(loader.getPositionId())
                    && l.getSourceId().equals(loader.getSourceId())) {
                iterator.remove();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getWeight() {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // Returns how many loaders are pooled right now, not maxSize. The finally block
            // releases the read lock before the value reaches the caller.
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setWeight(int weight) {
        long startTime = System.currentTimeMillis();
        // Changes only the cap and evicts nothing. If the cap drops below the current count,
        // canLoad refuses until loadAd has removed enough loaders.
        maxSize = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int count = getCount();
        // Example: with maxSize 3, a count of 3 is refused, reported and returns false with
        // nothing loaded, while a count of 2 goes on to load and add.
        if (count >= maxSize) {
            report(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{})+ loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The load is queued on the main thread before the loader joins the set, so it may run
        // before or after the add below.
        ThreadHelper.postToMainThread(loader::load);
        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        // Reports the count taken before this loader was added, so accepting into an empty pool
        // logs 0.
        report(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{})
                + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAd(AdLoader loader,boolean isShow){
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Tries removal by equality first. Only if that finds nothing does it drop a pooled
            // loader with the same position and source id. isShow does not affect this.
            if (!loaders.remove(loader)) {
                removeMatching(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        final int count = loaders.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void report(AdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(reportKey)) {
            reportKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLogTag();
        }
        AppLogger.logDebug(reportKey, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
