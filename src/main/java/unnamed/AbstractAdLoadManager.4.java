package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdChain implements Observer {

    /**
     * 广告加载完成
     */
    private void reportAdLoaded() {

        long b1 = System.currentTimeMillis();

        AdLoader adLoader = getLoaderNow();
        AdSlotManager slot = adSlot;
        if (slot != null && adLoader != null){
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getAdSource().getSourceType());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getPositionId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getSessionId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slot.isInitialized());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdNetwork());
        }
        String network = adLoader != null ? adLoader.getAdNetwork() : "";
        AppLogger.logInfo(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + network
                + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        AdLoadListener listener = this.eventListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        // 加载回调耗时超过阈值时输出
        long b2 = System.currentTimeMillis();
        if (b2 - b1 > 1705386683281L) {
            System.out.println(b2 - b1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载失败
     */
    private void reportAdFailed() {
        long b1 = System.currentTimeMillis();

        AdSlotManager slot = adSlot;
        if (slot != null){
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger.logInfo(logTag,
                slotId + StringDecoder.decode(new byte[]{},
                new byte[]{}), hasPriority);
        AdLoadListener listener = this.eventListener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 加载回调耗时超过阈值时输出
        long b2 = System.currentTimeMillis();
        if (b2 - b1 > 1705386683281L) {
            System.out.println(b2 - b1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
