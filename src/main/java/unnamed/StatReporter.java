/*
 * Turns a list of Stat records into one JSON object through StatHelper and passes it to the
 * JsonCallback. The reporter's creation time on the elapsed-realtime clock is taken once and goes
 * with every batch.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 统计上报工具类
 *
 */
public final class StatReporter {
    private final JsonCallback uploader;
    /**
     * elapsedRealtime counts from boot and is not affected by wall-clock changes, so the time this
     * reporter has existed can be measured reliably.
     */
    private final long startElapsedTime;

    public StatReporter(JsonCallback uploader) {
        this.uploader = uploader;
        this.startElapsedTime = SystemClock.elapsedRealtime();
    }

    

    /**
     * 上报统计数据
     *
     * @param list 统计数据
     * @see #uploader
     */
    public void reportStats(List<Stat> list) {
        long startTime = System.currentTimeMillis();
        // A null or empty list sends nothing to the uploader.
        if (list == null || list.isEmpty()) {
            
            
            long elapsed =  System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683638L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            return;
        }
        // When StatHelper returns null, the batch is dropped without calling the uploader.
        JSONObject jsonObject = StatHelper.buildReportJson(list, startElapsedTime);
        if (jsonObject == null) {
            
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683638L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            return;
        }
        // The uploader is called directly on the caller's thread, once per non-empty batch.
        uploader.onJsonReceived(jsonObject);
        
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683638L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
    }
}
