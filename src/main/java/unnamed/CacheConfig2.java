/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these cache-fill settings
 * and collaborators. copy is shallow, so a copy shares the same Context, listeners and Revision
 * with its source.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.Data;

@Data
public class CacheConfig2 {
    private AdSlotManager page;
    private int version;
    private String url;
    private String cacheKey;
    @Nullable
    private AdEventListener2 pageKey;
    private Context context;
    private NativeAdState observer;
    private String path;
    private int offset;
    private String title;
    private boolean locked;
    private String token;
    private int count;
    private boolean dirty;
    private int fillTargetNum;
    private Revision stamp;

    // Copies every field except count.
    public CacheConfig2 copy(){
        CacheConfig2 cacheConfig2=new CacheConfig2();
        cacheConfig2.page=page;
        cacheConfig2.version=version;
        cacheConfig2.url=url;
        cacheConfig2.cacheKey=cacheKey;
        cacheConfig2.pageKey=pageKey;
        cacheConfig2.context=context;
        cacheConfig2.observer=observer;
        cacheConfig2.path=path;
        cacheConfig2.offset=offset;
        cacheConfig2.title=title;
        cacheConfig2.locked=locked;
        cacheConfig2.token=token;
        cacheConfig2.dirty=dirty;
        cacheConfig2.fillTargetNum=fillTargetNum;
        // stamp is shared by reference, so increments made through a copy reach the source's
        // Revision too.
        cacheConfig2.stamp=stamp;
        return cacheConfig2;
    }
    @Data
    public static class Revision {
        /**
         * volatile makes increments visible to unsynchronized reads, and incrementCount is
         * synchronized because ++ is a read-modify-write that volatile alone would not make
         * atomic.
         */
        private volatile int currentCount;
        private int targetCount;
        private AdLoadListener source;
        private long timestamp;

        public Revision() {
            currentCount = 0;
        }

        public synchronized void incrementCount() {
            currentCount++;
        }
    }
}
