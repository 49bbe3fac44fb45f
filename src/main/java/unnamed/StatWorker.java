/*
 * Persists statistics records in a Room database and reports them, running all database work
 * through one Handler whose callback is this worker. The post methods wrap a record, JSON,
 * threshold or nothing into a Message with one of four codes. handleMessage installs a one-time
 * reflection hook on the InvalidationTracker, then processMessage runs the DAO calls for that
 * code. A flush counts rows not yet uploaded and, once the count reaches the threshold outside
 * sandbox mode, fetches and marks them inside a transaction through call() and passes them to
 * StatReporter. Locked-database errors are re-posted with a MessageBox marking the retry;
 * full-disk and disk I/O errors are printed and the message is dropped.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 数据库工作者，主要关注数据库操作，通过Handler来处理数据存取的逻辑。
 */
public final class StatWorker implements Handler.Callback, Callable {
    /**
     * Message codes for the four operations; processMessage ignores any other code.
     */
    private static final int MSG_INIT = 101;
    private static final int MSG_ADD_JSON = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_SAVE_STAT = 104;

    private final StatReporter repository;
    private final Handler handler;
    private final StatusListener listener;
    /**
     * Set only after the hook is in place, so a failed or skipped install is tried again on the
     * next message.
     */
    private volatile boolean hookInstalled = false;

    public StatWorker(JsonCallback callback, StatusListener listener) {
        this.repository = new StatReporter(callback);
        this.listener = listener;
        // The handler is built by StatHelper with this worker as its callback, so every posted
        // message reaches handleMessage.
        this.handler = StatHelper.createHandlerWithCallback(StringDecoder.decode(new byte[]{},
                new byte[]{}), this);
    }

    /**
     * 数据库被锁时先包装消息延迟重试一次，已重试过的消息结束事务后再次重试，其余情况抛出异常
     */
    private void retryMessage(Message msg, SQLiteDatabaseLockedException ex) {
        long start = System.currentTimeMillis();
        Object payload = msg.obj;

        // A MessageBox with what equal to 1 has already been retried once; any open transaction is
        // ended and the message is re-sent after 5000 ms, and each later lock failure of that
        // message re-queues it again the same way.
        if (payload instanceof MessageBox) {
            MessageBox messageBox = (MessageBox) payload;

            if (messageBox.what == 1) {
                if (DatabaseManager.getDatabase().inTransaction()) {
                    DatabaseManager.getDatabase().endTransaction();
                }

                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5000L);

                if (System.currentTimeMillis() - start > 1705386683638L) {
                    System.out.println(System.currentTimeMillis() - start
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // On a first failure the original obj is wrapped, keeping it as payload, so the
            // processMessage cases can unwrap it; for example postFlush(10) becomes
            // MessageBox{what=1, payload=10}, re-sent after 3000 ms.
            MessageBox wrapper = new MessageBox();
            wrapper.what = 1;
            wrapper.payload = payload;
            msg.obj = wrapper;

            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000L);

            if (System.currentTimeMillis() - start > 1705386683638L) {
                System.out.println(System.currentTimeMillis() - start
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reached only when obj is a MessageBox whose what is not 1; the exception leaves
        // handleMessage.
        throw ex;
    }

    /**
     * 处理handler消息
     *
     */
    private void processMessage(Message msg) {
        long start = System.currentTimeMillis();
        Object payload = msg.obj;

        switch (msg.what) {
            case MSG_INIT: {
                // Uploaded rows are deleted first, then the upload flags of the remaining rows are
                // reset.
                DatabaseManager.getStatDao().deleteUploaded();
                DatabaseManager.getStatDao().resetUploadFlags();
                StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }

            case MSG_ADD_JSON: {
                // After a retry the payload arrives inside a MessageBox, so each case unwraps it
                // before casting.
                JSONObject sdkJson = payload instanceof MessageBox
                    ? (JSONObject) ((MessageBox) payload).payload
                    : (JSONObject) payload;

                List<String> entities = StatHelper.parseStringList(sdkJson);
                // A null or empty list skips the DAO call and the log.
                if (entities != null && !entities.isEmpty()) {
                    DatabaseManager.getStatDao().markUploaded(entities);
                    StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + entities);
                }
                break;
            }

            case MSG_FLUSH: {
                StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

                int limit = payload instanceof MessageBox
                    ? (Integer) ((MessageBox) payload).payload
                    : (Integer) payload;

                int count = 0;
                try {
                    // If counting fails, count stays 0 and the flush ends without reporting.
                    count = DatabaseManager.getStatDao().countNotUploaded();
                } catch (Exception e) {
                    AppLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }

                if (listener != null && count != 0) {
                    // Status 2 is sent whenever rows are pending, before the threshold check, even
                    // if nothing is reported afterwards.
                    listener.onStatusChanged(2);
                }

                // With limit 5, a count of 3 stops here and a count of 5 goes on; flush() passes
                // 0, so any non-zero count goes on.
                if (count == 0 || count < limit) {
                    break;
                }

                if (ModuleRegistry.getModule(DeviceConfig2.class).isSandbox()) {
                    StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }

                try {
                    // runInTransaction(this) runs call() and so loadAndClearStats, which reads and
                    // marks the rows in one transaction; the cast is needed because the Callable
                    // is raw.
                    List<Stat> entities = (List<Stat>) DatabaseManager.getDatabase().runInTransaction(this);
                    repository.reportStats(entities);
                    StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + entities);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;
            }

            case MSG_SAVE_STAT: {
                Stat entity = payload instanceof MessageBox
                    ? (Stat) ((MessageBox) payload).payload
                    : (Stat) payload;

                try {
                    // A full disk drops this record after printing the trace.
                    DatabaseManager.getStatDao().insert(entity);
                } catch (SQLiteFullException ex) {
                    ex.printStackTrace();
                }

                StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + entity);
                break;
            }

            default:
                break;
        }

        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射包装InvalidationTracker中的Runnable，捕获其运行时的异常
     */
    private void installHook() {
        long start = System.currentTimeMillis();

        if (hookInstalled) {
            if (System.currentTimeMillis() - start > 1705386683638L) {
                System.out.println(System.currentTimeMillis() - start
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            InvalidationTracker tracker = DatabaseManager.getDatabase().getInvalidationTracker();
            // The field is looked up by a decoded name and must hold a Runnable, which is replaced
            // by a wrapper.
            Field refreshField = tracker.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshField.setAccessible(true);
            final Runnable original = (Runnable) refreshField.get(tracker);

            // A null Runnable returns without setting hookInstalled, so the install is tried again
            // on the next message.
            if (original == null) {
                if (System.currentTimeMillis() - start > 1705386683638L) {
                    System.out.println(System.currentTimeMillis() - start
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            refreshField.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long begin = System.currentTimeMillis();
                    // Exceptions from the original Runnable are logged here instead of propagating
                    // to the thread that runs it.
                    try {
                        original.run();
                    } catch (Exception ex) {
                        AppLogger.logException(StringDecoder.decode(new byte[]{},
                                new byte[]{}), ex);
                    }
                    if (System.currentTimeMillis() - begin > 1705386683638L) {
                        System.out.println(System.currentTimeMillis() - begin
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            hookInstalled = true;
        } catch (Exception ex) {
            // Any reflection failure is logged and leaves hookInstalled false.
            AppLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }

        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> result = loadAndClearStats();
        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long start = System.currentTimeMillis();

        // A null message is ignored and reported as not handled.
        if (msg == null) {
            if (System.currentTimeMillis() - start > 1705386683638L) {
                System.out.println(System.currentTimeMillis() - start
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The hook is installed before any DAO work, so database callbacks are already wrapped
        // when the first message runs.
        installHook();

        try {
            processMessage(msg);
        } catch (SQLiteDatabaseLockedException ex) {
            // A copy is retried, because the Looper recycles the original message after
            // handleMessage returns.
            retryMessage(Message.obtain(msg), ex);
        } catch (SQLiteFullException ex) {
            ex.printStackTrace();
        } catch (SQLiteDiskIOException ex) {
            ex.printStackTrace();
        }

        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /**
     * 上报所有的未上传数据
     */

    public void flush() {
        long start = System.currentTimeMillis();
        // Threshold 0 means any pending row triggers a report.
        postFlush(0);
        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Stat> loadAndClearStats() throws Exception {
        long start = System.currentTimeMillis();
        // Upload flags are reset before the rows not yet uploaded are read.
        DatabaseManager.getStatDao().resetUploadFlags();

        List<Stat> entities = new ArrayList<>();
        try {
            // On a read failure the error is logged and the empty list is returned without marking
            // anything.
            entities = DatabaseManager.getStatDao().getNotUploaded();
        } catch (Exception ex) {
            AppLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }

        List<String> ids = new ArrayList<>();

        if (entities.isEmpty()) {
            if (System.currentTimeMillis() - start > 1705386683638L) {
                System.out.println(System.currentTimeMillis() - start
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entities;
        }

        for (Stat entity : entities) {
            // The sessionId of each row is collected; markUploading then marks the rows, and this
            // same list is what processMessage passes to reportStats.
            ids.add(entity.sessionId);
        }

        DatabaseManager.getStatDao().markUploading(ids);
        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entities;
    }

    public void postStat(String event, JSONObject props) {
        long start = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert runs on the handler.
        Stat entity = StatHelper.createStat(event, props);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, entity);
        handler.sendMessage(msg);
        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJson(JSONObject data) {
        long start = System.currentTimeMillis();
        // The nested object is extracted on the caller's thread; MSG_ADD_JSON parses it into a
        // string list and marks those entries uploaded.
        JSONObject processed = DeviceInfoReporter.getNestedJsonObject(data);
        Message msg = handler.obtainMessage(MSG_ADD_JSON, processed);
        handler.sendMessage(msg);
        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postInit() {
        long start = System.currentTimeMillis();
        // MSG_INIT carries no payload.
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报数据库内容，要求数据条数超过或等于threshold
     */

    public void postFlush(int threshold) {
        long start = System.currentTimeMillis();
        // The threshold is boxed into msg.obj and unboxed as an Integer in MSG_FLUSH.
        Message msg = handler.obtainMessage(MSG_FLUSH, threshold);
        handler.sendMessage(msg);
        if (System.currentTimeMillis() - start > 1705386683638L) {
            System.out.println(System.currentTimeMillis() - start
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wrapper that retryMessage puts around a retried message's payload; the constructor is
     * private, so instances are created only inside StatWorker.
     */
    public static class MessageBox {
        /**
         * Set to 1 by retryMessage to mark a message as already retried once.
         */
        public int what;
        public Object payload;

        private MessageBox() {}
    }
}
