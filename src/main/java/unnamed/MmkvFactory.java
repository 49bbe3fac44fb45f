/*
 * Opens an MMKV store for an id through KeyValueStore.open and times the call, printing the
 * elapsed milliseconds only above a fixed threshold. getStore and getMmkv are plain aliases of
 * openStore.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 创建
 */
public class MmkvFactory {
    /**
     * 打开指定 id 的 MMKV 实例
     */
    public static MMKV openStore(String mmapId) {
        long time = System.currentTimeMillis();
        MMKV kv = KeyValueStore.open(mmapId);
        long end = System.currentTimeMillis() - time;
        if (end > 1705386683401L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return kv;
    }

    public static MMKV getStore(String mmapId) {
        return openStore(mmapId);
    }

    public static MMKV getMmkv(String mmapId) {
        return openStore(mmapId);
    }
}
