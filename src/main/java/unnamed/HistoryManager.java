/*
 * Persists a list of AdReward records as a JSON array in an MMKV store. addHistory hands the work
 * to a background executor. The executor loads the saved array, inserts the new record at the
 * front and writes the whole array back, so the newest record comes first. The single instance is
 * created lazily through the nested holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryManager {
    public static HistoryManager getInstance() {
        return HistoryManager.SingletonHolder.getInstance();
    }

    private HistoryManager() {
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static List<AdReward> loadHistory() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_ID);
        if (mmkv != null) {
            try {
                String info = mmkv.decodeString(HISTORY_KEY, "");
                // A missing store, an empty value and a parse failure all yield null, which
                // addToHistory treats as having no history.
                if (!TextUtils.isEmpty(info)) return JSON.parseArray(info, AdReward.class);
            } catch (Exception ignore) {
            }
        }
        return null;
    }

    private static void addToHistory(AdReward info) {
        // 查询加载已有记录
        List<AdReward> list = loadHistory();
        // After unreadable saved data, the next save therefore writes a list holding only the new
        // record.
        if (list == null) list = new ArrayList<>();

        // 添加新纪录
        list.add(0, info);

        // 保存
        saveHistory(list);
    }

    private static void saveHistory(List<AdReward> infoList) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_ID);
        // With no store the record is dropped without any error.
        if (mmkv == null) return;

        mmkv.encode(HISTORY_KEY, JSON.toJSONString(infoList));
    }

    public void addHistory(AdReward list) {
        // Returns at once; the read, prepend and write happen on the executor's thread.
        BackgroundExecutor2.getInstance().execute(() -> addToHistory(list));
    }


    private static final String STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String HISTORY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static class SingletonHolder {
        private static final HistoryManager INSTANCE = new HistoryManager();

        private SingletonHolder() {
        }

        public static HistoryManager getInstance() {
            return INSTANCE;
        }
    }
}
