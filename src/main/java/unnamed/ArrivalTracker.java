/*
 * Blocks callers until count distinct ids have arrived: arrive counts each id down on a latch
 * once, and the await methods wait on that latch.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ArrivalTracker {

    private final CountDownLatch latch;
    private final SparseBooleanArray mets;

    public ArrivalTracker(int count) {
        super();
        latch = new CountDownLatch(count);
        mets = new SparseBooleanArray();
    }

    private boolean hasArrived(int id) {
        boolean ret = mets.get(id);
        return ret;
    }

    private void markArrived(int id) {
        mets.put(id, true);
    }

    /**
     * Synchronized so that checking and marking an id happen as one step; with count 2, arrive(5),
     * arrive(5), arrive(7) releases waiters only on the third call.
     */
    public synchronized void arrive(int id) {
        if (!hasArrived(id)) {
            markArrived(id);
            latch.countDown();
        }
    }

    public void await() throws Exception {
        latch.await();
    }

    /**
     * Returns false if the timeout passes first.
     */
    public boolean await(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }
}
