/*
 * Decides whether an ad placement falls under a display-frequency rule, from a JSON list of rules
 * kept in MMKV storage. updateConfig parses a new JSON list into an in-memory map keyed by
 * placement, keeping only rules whose user groups match the current user, and then saves the raw
 * string on a background thread. checkFrequency reads that map, reloading it from storage while it
 * is still null, and compares days since registration and a stored counter with the rule's day and
 * count limits. One shared instance holds the map for every caller.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告频次管理类
 * 用于控制广告的展示频次和展示天数
 */
public class AdFrequencyManager {

    // 广告频次数据存储
    private final MMKV mmkv;
    // 广告频次数据缓存
    private Map<String, FrequencyRule> placementMap = null;
    // 静态常量
    private static final String CONFIG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdFrequencyManager.class.getSimpleName();

    // 私有构造函数，初始化mmkv
    private AdFrequencyManager() {
        // Both the storage handle and the config key come from decoded constants, so every
        // instance reads and writes the same stored entry.
        mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 获取频次配置，优先从缓存获取
    private Map<String, FrequencyRule> getPlacementMap() {
        // The map stays null after a failed or skipped parse, so each call re-reads storage until
        // a parse succeeds.
        if (placementMap == null) {
            // 从持久化存储中获取配置
            parseConfig(mmkv.decodeString(KEY_CONFIG, ""));
        }
        return placementMap;
    }

    // 解析配置字符串
    private void parseConfig(String configStr) {
        // With no device identifier the config is not parsed, leaving any earlier map untouched.
        String oaidOrFallback = DeviceInfoHelper2.getOaidOrFallback(AppHelper.getApplication());
        if (TextUtils.isEmpty(oaidOrFallback)) {
            return;
        }
        try {
            if (configStr != null) {
                // 解析JSON配置，按 @JSONField 指定的名称映射到FrequencyRule类的字段
                List<FrequencyRule> rules = JSON.parseArray(configStr, FrequencyRule.class);
                if (rules != null) {
                    // A fresh map replaces the old one only when JSON parsing yields a list, so a
                    // list that matches no group gives an empty map rather than null.
                    placementMap = new HashMap<>();
                    for (FrequencyRule rule : rules) {
                        // 解析用户组，支持多个用户组
                        String[] groups = rule.splitUserGroups();
                        // 检查用户是否在任一用户组中
                        for (String group : groups) {
                            // A rule is kept if any one of its groups matches; a later rule for
                            // the same placement overwrites an earlier one.
                            if (AdCodeUtils.containsCode(group)) {
                                placementMap.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    // 保存配置字符串到持久化存储
    private void saveConfig(String configStr) {
        try {
            // Write failures are swallowed, so the in-memory map can hold a config that never
            // reached storage.
            mmkv.encode(KEY_CONFIG, configStr);
        } catch (Exception ignored) {

        }
    }

    // 单例模式，获取实例
    public static AdFrequencyManager getInstance() {
        return AdFrequencyManager.InstanceHolder.get();
    }

    /**
     * 检查指定广告位是否命中频次规则
     * @param adPlacement 广告位标识
     * @return 是否命中频次规则
     */
    public boolean checkFrequency(String adPlacement) {

        // 以下拼接的日志文本均未被使用
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logPrefix = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

        // 获取频次配置
        Map<String, FrequencyRule> frequencyMap = getPlacementMap();
        // A null map means no config was ever parsed, and the placement is then not treated as
        // limited.
        if (frequencyMap == null) {
            // 没有配置，不控制
            String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (frequencyMap.isEmpty()) {
            // 配置为空，不控制
            String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // 检查是否包含当前广告位配置
        if (frequencyMap.containsKey(adPlacement)) {
            // A key may map to null, so this is checked separately and falls through to the false
            // result below.
            FrequencyRule rule = frequencyMap.get(adPlacement);
            if (rule != null) {
                String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                // 解析频次规则
                String dayAndTimes = rule.dayAndTimes;

                try {
                    // 分割天数和次数
                    String[] parts = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // dayAndTimes must give at least two integer parts; fewer parts, text that is
                    // not a number, or a null field throws and lands in the catch, which returns
                    // false.
                    int maxDays = Integer.parseInt(parts[0]);
                    int maxCount = Integer.parseInt(parts[1]);
                    String daysMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxDays;
                    String countMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount;

                    // 获取用户注册时间，计算已注册天数
                    UserInfo2 user = ComponentManager.Companion.get().getUserProvider().getUserInfo();
                    // Without user info the registration time defaults to now, so the day count is
                    // taken from the current moment.
                    long regTime = System.currentTimeMillis();
                    if (user != null) {
                        regTime = user.createTime;
                    }
                    long day = DateUtils.daysBetween(regTime, System.currentTimeMillis());
                    String registerMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day
                            + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // The rule applies only within the first maxDays days; e.g. with limits 3 and
                    // 5, a user at day 1 is checked against the counter, while a user at day 3 or
                    // later gets false. A count limit of -1 returns true at once, without reading
                    // the counter.
                    if (day < maxDays) {
                        String dayMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day;
                        // 不限次数
                        if (maxCount == -1) {
                            String limitMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount;
                            String resultMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                        // 判断展示次数
                        long counter = SettingsStore.getCounter();
                        String counterMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + counter
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The comparison includes the limit itself: with a limit of 5, a counter
                        // of 5 still returns true and only 6 returns false.
                        if (counter <= maxCount) {
                            String limitMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount;
                            String resultMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        } else {
                            String overMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day;
                            String resultMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return false;
                        }
                    } else {
                        // 不控制
                        String dayMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day;
                        String resultMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                } catch (Exception e) {
                    String errorMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String resultMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Any parsing or lookup failure for this rule is reported as not limited.
                    return false;
                }
            }
            String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // 没有配置，不控制
        String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Placements with no rule in the map are not limited.
        String resultMsg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;

    }

    /**
     * 更新广告频次配置
     * @param configStr 配置 JSON 字符串
     */
    public void updateConfig(String configStr) {
        // Empty or null input is ignored. Parsing runs first on the calling thread, so
        // checkFrequency sees the new rules before the save finishes.
        if (!TextUtils.isEmpty(configStr)) {
            // 解析配置
            parseConfig(configStr);
            // 异步保存到持久化存储
            BackgroundExecutor2.getInstance().execute(() -> saveConfig(configStr));
        }
    }

    // 单例持有类
    public static final class InstanceHolder {

        /**
         * Created once, when the holder class is first initialised, which the JVM does only once,
         * so getInstance needs no locking.
         */
        private static final AdFrequencyManager instance = new AdFrequencyManager();

        private InstanceHolder() {

        }

        public static AdFrequencyManager get() {
            return instance;
        }
    }

    // 频次规则实体类
    public static class FrequencyRule {

        // 广告位标识
        @JSONField(name = "adPlacement")
        public String adPlacement;
        // 用户组标识字符串
        @JSONField(name = "userGroup")
        public String userGroup;
        // 天数与次数规则字符串
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        // 分割用户组字符串为数组
        public String[] splitUserGroups() {
            // Splits on a decoded separator; each resulting part is matched on its own in
            // parseConfig.
            if (this.userGroup != null) {
                return this.userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns null when no userGroup was given in the JSON.
            return null;
        }
    }
}
