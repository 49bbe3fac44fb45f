/*
 * A process-wide singleton RecordStore that keeps a set of dismissed IDs, a formatted timestamp
 * and a string value in PreferenceStore, plus boolean flags held only in memory. addDismissed,
 * isDismissed, saveRecordTime and getStoredValue go through PreferenceStore.getStore, while
 * saveDismissed and countNew go through PreferenceStore.getMultiProcessStore. Instances come only
 * from getInstance, since the constructor is private.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 记录管理器
 */
public class RecordManager implements RecordStore {
    /**
     * Flags live only in this map, so they reset to their defaults whenever the process restarts.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();

    public static RecordManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns def both when the key is absent and when it maps to null; for example, before
     * setEnabled is ever called, isEnabled returns true.
     */
    private boolean getFlag(String k, boolean def) {
        if (!flagMap.containsKey(k)) {
            return def;
        } else {
            if (flagMap.get(k) == null) {
                return def;
            } else {
                return flagMap.get(k);
            }
        }
    }

    /**
     * 将ID加入已记录的ID集合
     */
    @Override
    public void addDismissed(String id) {
        PreferenceStore s = PreferenceStore.getStore(AppHelper.getApplication());
        // Read, add, write back: adding an ID that is already stored leaves the set unchanged.
        Set<String> dismissedIds = s.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        dismissedIds.add(id);
        s.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), dismissedIds);
        s.apply();
    }

    /**
     * 覆盖存储已记录的ID集合
     * @param idSet ID集合
     */
    @Override
    public void saveDismissed(Set<String> idSet) {
        // A null set is ignored and the stored set is kept; any other set replaces the stored one
        // wholesale rather than merging with it.
        if (null == idSet) {
            return;
        }
        PreferenceStore s = PreferenceStore.getMultiProcessStore(AppHelper.getApplication());
        s.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), idSet);
        s.apply();
    }

    /**
     * 存储当前时间
     */
    @Override
    public void saveRecordTime() {
        PreferenceStore s = PreferenceStore.getStore(AppHelper.getApplication());
        // Stores the current Clock time as text in the YYYY_MM_DD_HH_MM_SS style, not as a number.
        s.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils3.format(new Date(Clock.getInstance().getCurrentTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        s.apply();
    }

    /**
     * 判断该ID是否已记录
     * @param id id号
     * @return 是否已记录
     */
    @Override
    public boolean isDismissed(String id) {
        // A missing stored set is treated as empty, so the result is false.
        return PreferenceStore.getStore(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>()).contains(id);
    }

    /**
     * 获取启用标志，未设置时默认启用
     */
    @Override
    public boolean isEnabled() {
        return getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * 设置启用标志，配合 isEnabled 获取标志位
     * @param enabled 开启
     */
    @Override
    public void setEnabled(boolean enabled) {
        flagMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    /**
     * 统计未记录的ID数量，会从传入集合中移除已记录的ID
     * @param lastMessageIds 待统计的ID集合
     * @return 总数
     */
    @Override
    public int countNew(Set<String> lastMessageIds) {
        // Mutates the caller's set: with {a, b, c} passed in and {b} stored, the set becomes {a,
        // c} and 2 is returned; a null argument returns 0.
        Set<String> storedSaved = PreferenceStore.getMultiProcessStore(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (null != lastMessageIds) {
            lastMessageIds.removeAll(storedSaved);
            return lastMessageIds.size();
        }
        return 0;
    }

    /**
     * 读取存储的字符串值，默认空串
     */
    @Override
    public String getStoredValue() {
        PreferenceStore s = PreferenceStore.getStore(AppHelper.getApplication());
        // Returns an empty string when nothing has been stored.
        return s.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }


    /**
     * 单例
     */
    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call.
         */
        private static final RecordManager INSTANCE = new RecordManager();

        private SingletonHolder() {}

        public static RecordManager getInstance() {
            return INSTANCE;
        }
    }

    private RecordManager() {

    }
}
