/*
 * Gathers device and app details into org.json objects for requests, and builds identifier and
 * token strings from a stored device ID, feature flags and the current time. buildDeviceInfo is
 * the central path. When the static enabled switch is on, it hands the call to the
 * class-synchronized buildCachedDeviceInfo, which keeps one shared JSONObject in cachedInfo, fills
 * its fixed fields once, refreshes the rest on every call and returns a copy. Otherwise it builds
 * a fresh object each time. Both paths end with a lowercase MD5 digest over configured text, the
 * OAID-or-fallback value and the same timestamp they write into the object. The token builders
 * join a prefix from getDeviceIdOrDefault, getDeviceTypeCode or getDefaultKey with decoded
 * separators and System.currentTimeMillis().
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息助手类
 * 提供设备信息构建、缓存和API请求相关的静态方法
 */
public class DeviceInfoHelper2 {
    
    /**
     * Encoded device identifier reused by buildCachedDeviceInfo. It is computed only while null or
     * empty, so resetCachedDeviceId makes the next cached build with OAID enabled encode it again.
     */
    private static String cachedDeviceId;
    /**
     * Shared device info object, created lazily on the first cached build and never set back to
     * null here. Fields written at creation keep their first values for as long as this object is
     * kept.
     */
    private static JSONObject cachedInfo = null;
    // 为 true 时设备信息走缓存构建
    private static boolean enabled = false;
    private static StringBuilder logBuffer;
    
    
    /** 
     * 获取 OAID
     */
    public static String getOaid2(Context context) {
        // 检查开关是否启用
        if (!SettingsStore.getInstance().isFlagEnabled()) {
              // An empty string rather than null is returned when the settings flag is off, so
              // JSON fields built from it hold an empty value.
              return "";
        }
        
        String oaid = null;
        // When the toast flag is set, a value saved in MediaStoreSettings under a decoded key
        // takes priority. A null or empty saved value falls through to the device service.
        if (FeatureFlags.getToastShown()) {
            oaid = MediaStoreSettings.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
        }
        // The OAID from the device service's MDID info is returned as it is, so the result may be
        // null when that info carries no OAID.
        oaid = ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo().getOaid();
        
        return oaid;
    }

    /** 
     * 获取配置的整型值
     */
    public static int getSdkVersionCode() {
        // The configured integer from SettingsStore is used only when the toast flag is set.
        // Otherwise the fixed AdConfig8 value is returned.
        if (!FeatureFlags.getToastShown()) {
             return AdConfig8.configInt01;
        }
        
        return SettingsStore.getInstance().getConfiguredInt();
    }

    /**
     * 追加时间戳
     */
    public static String appendTimestamp(String text) {

        // Null is returned as null, and text that already contains the decoded marker comes back
        // unchanged. Calling this twice therefore adds only one timestamp.
        if (text == null || text.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return text;

        // Appends the decoded marker followed by the epoch time in milliseconds.
        text +=StringDecoder.decode(new byte[]{}, new byte[]{}) +  System.currentTimeMillis();

        return text;
    }

    /**
     * 获取 OAID，取不到时使用用户标识
     */
    public static String getOaidOrFallback(Context context) {
        // 检查开关是否启用
        if (!SettingsStore.getInstance().isFlagEnabled()) {
              // Same settings gate and saved-value override as getOaid2. Only the final source
              // differs.
              return "";
        }
        
        
        String oaid = null;
        if (FeatureFlags.getToastShown()) {
            oaid = MediaStoreSettings.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
        }

        // The fallback here is DeviceUtils2.getUserIdentifier instead of the MDID OAID. This is
        // the value the builders below encode, store and feed into the digest.
        oaid = DeviceUtils2.getUserIdentifier(context);
        
        return oaid;
    }
    


    /**
     * 获取设备信息 - 兼容性方法，使用默认参数
     *
     * @param context 上下文对象
     * @return 设备信息JSONObject
     */
    public static JSONObject getDeviceInfo(Context context) {
        // Defaults to including OAID-related data.
        return getDeviceInfo(context, true);
    }

    /**
     * 获取包裹在一个字段中的设备信息
     *
     * @param context  上下文对象
     * @param withOaid 是否包含OAID相关信息
     * @return 包裹后的JSONObject
     */
    public static JSONObject getDeviceInfo(Context context, boolean withOaid) {
        JSONObject out = new JSONObject();
        try {
            // Nests the buildDeviceInfo result under one decoded key. Passing false for flag means
            // the plain OAID field is never written here. If put throws, the empty wrapper is
            // returned.
            out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, withOaid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return out;
    }

    public static String getProviderId() {
        return ComponentManager.Companion.getInstance().getAppService().getProviderId();
    }

    /**
     * 在字符串前加上设备ID前缀
     *
     * @param text      原始字符串
     * @param separator 是否读取已保存的ID
     * @return 加上前缀后的字符串
     */
    public static String prefixDeviceId(String text, boolean separator) {
        // With separator true, the stored ID is prepended when it is present. Otherwise a decoded
        // or configured default is used, as chosen by getDeviceIdOrDefault.
        return getDeviceIdOrDefault(separator) + text;
    }

    /**
     * 生成带设备ID的token
     *
     * @param suffix    拼接在后的部分
     * @param num       拼接在设备ID之后的部分
     * @param separator 是否读取已保存的ID
     * @return 带设备ID的token字符串
     */
    public static String buildSignedTokenForDevice(String suffix, String num, boolean separator) {
        // The same boolean both picks the ID source and becomes the 0/1 digit inside the token.
        return buildSignedTokenFromParts(getDeviceIdOrDefault(separator), suffix, num, separator);
    }
    
    /**
     * 生成带时间戳的token
     *
     * @param num  数值参数
     * @param suffix 拼接在设备ID之后的部分
     * @return 生成的token字符串
     */
    public static String buildTokenWithTimestamp(int num, String suffix) {
        // The layout is the ID, the suffix, two separators, num, two separators, then the current
        // millis, with the ID source following the toast flag. Unlike buildTimedToken, it has no
        // 0/1 flag digit and no literal "0".
        return getDeviceIdOrDefault(FeatureFlags.getToastShown()) + suffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + num + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }
    
    
    /**
     * 获取不含包裹格式的设备信息
     *
     * @param context 上下文对象
     */
    public static JSONObject getDeviceInfoSnapshot(Context context) {
        // Passes false for the extra OAID field but true for OAID-related data, so the encoded ID
        // and the digest input still include the OAID.
        return getFullDeviceInfo(context, false);
    }
    
    
    /**
     * 构建包含OAID相关信息的设备信息
     *
     * @param context   上下文对象
     * @param innerFlag 是否额外写入OAID
     * @return 完整的设备信息JSONObject
     */
    public static JSONObject getFullDeviceInfo(Context context, boolean innerFlag) {
        return buildDeviceInfo(context, innerFlag, true);
    }
    
    
    /**
     * 作用：token专用字符串
     */
    public static String buildIndexedToken(int num, String suffix, boolean enabledFlag) {
        // getDefaultKey supplies the prefix. enabledFlag is also written into the token as 0 when
        // true and 1 when false.
        return buildTimedToken(num, suffix, getDefaultKey(enabledFlag), enabledFlag);
    }
    
    
    
    /**
     * 作用：token专用字符串
     */
    public static String buildTimedTokenFromId(int num, String suffix, boolean flag) {
        return buildTimedToken(num, suffix, getDeviceIdOrDefault(flag), flag);
    }
    
    
    /**
     * 作用：token专用字符串
     */
    public static String buildTimedTokenFromType(int num, String suffix, boolean flag) {
        // The prefix is the type code matched from the stored ID, not the ID itself.
        return buildTimedToken(num, suffix, getDeviceTypeCode(flag), flag);
    }
    
    /**
     * 作用：token专用字符串
     */
    public static String buildSignedTokenFromParts(String deviceId, String suffix, String num, boolean flag4) {
        // The order is deviceId, then num, then suffix, whereas buildTimedToken puts suffix before
        // num. For example, num "7" and suffix "x" with flag4 true give ID + "7x", a separator,
        // "0", a separator, "0", a separator and the millis.
        return deviceId + num + suffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag4 ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }
    
    /**
     * 作用：token专用字符串
     */
    public static String buildTimedToken(int num, String suffix, String prefix, boolean flag) {
        // Every call yields a new string because the last part is the current time. The flag
        // becomes 0 when true or 1 when false and is followed by a fixed "0".
        return prefix + suffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + num + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }
    
    /**
     * 根据已保存的ID所含内容返回对应的类型码
     */
    public static String getDeviceTypeCode(boolean flag) {
        // With flag false, or when the stored ID is empty, the configured default configText37 is
        // returned.
        if (flag) {
            String deviceId = DeviceIdStore.getInstance().getStoredId();
            if (!deviceId.isEmpty()) {
                // Tests the stored ID for three decoded substrings in order and returns the code
                // paired with the first match. An ID containing several of them is classed by the
                // earliest test, and no match falls back to configText37.
                return deviceId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                       deviceId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                       deviceId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : AdConfig8.configText37;
            }
        }
        
        return AdConfig8.configText37;
    }
    


    
    /**
     * 重置缓存的设备ID
     * 作用：清空已缓存的设备标识
     */
    public static void resetCachedDeviceId() {
        // Sets the field to empty rather than null. buildCachedDeviceInfo treats both alike
        // through TextUtils.isEmpty, so it re-encodes on its next call that has OAID enabled and a
        // non-empty OAID.
        cachedDeviceId = "";
    }

    
    /**
     * 判断当前设备ID是否等于指定值
     */
    public static boolean isDefaultDeviceId() {
        // equals is called on the ID chosen by the toast flag, so that ID must be non-null for the
        // comparison to run.
        return getDeviceIdOrDefault(FeatureFlags.getToastShown()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断当前设备ID是否等于指定值
     */
    public static boolean isDefaultDeviceIdCheck() {
        // Same comparison as isDefaultDeviceId, made against its own decoded constant.
        return getDeviceIdOrDefault(FeatureFlags.getToastShown()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 判断当前设备ID是否等于指定值
     */
    public static boolean isDefaultDeviceIdAlt() {
        return getDeviceIdOrDefault(FeatureFlags.getToastShown()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 获取用于 token 的默认前缀
     */
    public static String getDefaultKey(boolean flag) {
        // Returns the same decoded string for either flag value.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 设置是否使用缓存方式构建设备信息
     */
    public static void setEnabled(boolean value) {
        // Switches every later buildDeviceInfo call between the fresh builder and the cached
        // builder.
        enabled = value;
    }
    

    /**
     * 包装设备信息到JSONObject中
     *
     * @param original 原始JSONObject
     * @param flag  包裹标志
     * @return 包装后的JSONObject，失败时返回原对象
     */
    public static JSONObject wrapJsonWithFlag(JSONObject original, boolean flag) {
        JSONObject out = new JSONObject();

        try {
            // The envelope has three fields: a constant 0, the flag as 0 when true or 1 when
            // false, and the original object under a third decoded key.
            out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 0 : 1);
            out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), original);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the caller gets the unwrapped object back, so the result is not
            // always an envelope.
            return original;
        }
        return out;
    }

    /**
     * 包装请求参数
     *
     * @param request 原始参数
     * @param flag   包裹标志
     * @return 包装后的参数，失败时返回原对象
     */
    public static JSONObject wrapWithFlag(JSONObject request, boolean flag) {
        // Same envelope shape and failure behaviour as wrapJsonWithFlag.
        JSONObject wrapped = new JSONObject();

        try {
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 0 : 1);
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request);
        } catch (Exception e) {
            e.printStackTrace();
            return request;
        }

        return wrapped;
    }


    /**
     * 获取设备ID
     *
     * @param isSep 是否读取已保存的ID
     * @return 已保存的ID，或默认值
     */
    public static String getDeviceIdOrDefault(boolean isSep) {
        // With isSep true, the stored ID is used when non-empty and a decoded fallback otherwise.
        // With isSep false, the stored ID is never read and configText36 is returned.
        if (isSep) {
            String getDeviceInfoSnapshot = DeviceIdStore.getInstance().getStoredId();
            if (!getDeviceInfoSnapshot.isEmpty())
                return getDeviceInfoSnapshot;
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return AdConfig8.configText36;
    }

    /**
     * 获取设备ID（特定值会被替换）
     *
     * @param isSep 是否读取已保存的ID
     * @return 已保存的ID，或默认值
     */
    public static String getDeviceIdNormalized(boolean isSep) {
        if (isSep) {
            String getDeviceInfoSnapshot = DeviceIdStore.getInstance().getStoredId();
            // A stored ID equal to one decoded value is replaced by another decoded value. If the
            // result is empty, control drops to configText36, the same as with isSep false.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getDeviceInfoSnapshot)) {
                getDeviceInfoSnapshot = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            if (!getDeviceInfoSnapshot.isEmpty())
                return getDeviceInfoSnapshot;
        }

        return AdConfig8.configText36;
    }


    /**
     * 构建设备信息
     *
     * @param context     上下文对象
     * @param flag        是否额外写入OAID
     * @param oaid        是否需要OAID相关信息
     * @return 设备信息JSONObject
     */
    public static JSONObject buildDeviceInfo(Context context, boolean flag, boolean oaid) {
        // With enabled set, the cached builder handles the whole call and nothing below runs.
        if (enabled) {
            return buildCachedDeviceInfo(context, flag, oaid);
        }

        long start = SystemClock.elapsedRealtime();

        JSONObject out = new JSONObject();
        // A null context yields an empty object instead of an exception.
        if (context != null) {
             try {
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkVersionCode());
               
                // The plain OAID-or-fallback field is written only when both flag and oaid are
                // true.
                if (flag && oaid) {
                    out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidOrFallback(context));
                }
                
                if (oaid) {
                    try {
                        // If encoding throws, the raw OAID-or-fallback value is stored under the
                        // same key, so this field is present whenever oaid is true.
                        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceService().encodeDeviceId(getOaidOrFallback(context)));
                    } catch (Exception e) {
                        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidOrFallback(context));
                    }
                }
                
                
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);

                // 版本号、版本名、渠道
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                
                String channel = ChannelManager.getChannel(context);
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppService().getPrimaryId());

                // 系统版本
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                
                // Four fields always carry the fixed value -1.
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig8.configText33);
                // 时区
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getTimeZoneName());
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getTimeZoneId());
                
                // 屏幕分辨率
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getScreenResolution(context));
                
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getProviderId());



                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getNetworkType(context));

                out.put(StringDecoder.decode(new byte[]{},new byte[]{}),Build.MANUFACTURER);



                String storageValue = DeviceUtils.getStoredValue(context);
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), storageValue);


                // MDID 信息
                MdidInfoBean helperInfo = ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo();
                // MDID fields are added only when the info object and the specific value are
                // non-null. The OAID field holds getOaid2's result, which can be the saved
                // override or an empty string rather than the MDID value.
                if (helperInfo != null) {
                    if (helperInfo.getOaid() != null)
                        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    if (helperInfo.getCdid() != null)
                        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), helperInfo.getCdid());
                }

                // 字体缩放
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                FontScaleHelper.getInstance().getScaledFontScale(AppHelper.getApplication().getResources()));

                // 时间戳
                long timestamp = System.currentTimeMillis();
                // This one timestamp is both written here and appended to the digest input, so the
                // field and the signature always agree.
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                
                // MD5 签名
                StringBuilder rawKey = new StringBuilder();
                // The digest input is built from decoded text, configText33 and a separator, then
                // the OAID-or-fallback only when oaid is true, then a separator, the timestamp and
                // two trailing decoded parts. The MD5 hex is lowercased before it is stored.
                rawKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                rawKey.append(AdConfig8.configText33);
                rawKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (oaid)
                    rawKey.append(getOaidOrFallback(context));
                rawKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                rawKey.append(timestamp);
                rawKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                rawKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String key = Md5Utils.md5(rawKey.toString()).toLowerCase();
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            } catch (JSONException e) {
                // A JSONException leaves out holding only the fields written before the failing
                // put.
                e.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (SystemClock.elapsedRealtime() - start);

        return out;
    }
    

    /**
     * 基于缓存构建设备信息，返回缓存的副本
     *
     * @param context     上下文对象
     * @param flag        是否额外写入OAID
     * @param oaid        是否需要OAID相关信息
     * @return 设备信息JSONObject
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean flag, boolean oaid) {

        // Because the method is static synchronized, concurrent callers are serialized on the
        // class, so the shared cachedInfo is mutated and copied by one thread at a time.
        long start = SystemClock.elapsedRealtime();

        // With a null context the cache is neither created nor refreshed.
        if (context != null) {

            try {

                // This block runs only on the first call. Later calls reuse these values, so a
                // changed time zone, resolution or version is not picked up while cachedInfo is
                // kept.
                if (cachedInfo == null) {
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkVersionCode());
                    // 机型、版本号、版本名、渠道
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));

                    String channel = ChannelManager.getChannel(context);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);

                    // 系统版本
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);

                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig8.configText33);

                    // 时区
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getTimeZoneId());


                    // 屏幕分辨率
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getScreenResolution(context));

                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }

                // 以下字段每次调用都会刷新
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (flag && oaid)
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidOrFallback(context));

                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (oaid) {
                    String oaid2 = getOaidOrFallback(context);
                    // Encoding happens once. After cachedDeviceId is set, later calls reuse it
                    // even if the OAID changes, until resetCachedDeviceId clears it.
                    if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(oaid2)) {
                        cachedDeviceId = ComponentManager.Companion.getInstance().getDeviceService().encodeDeviceId(oaid2);
                    }
                    
                    try {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedDeviceId);
                    } catch (Exception e) {
                        // If the put fails, the raw OAID-or-fallback value is stored instead.
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid2);
                    }

                }
                
                // The primary ID is queried only while the field is missing or empty. A non-empty
                // value sticks, and an empty result is retried on the next call.
                String setId = cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (TextUtils.isEmpty(setId)) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppService().getPrimaryId());
                }

                // The provider ID follows the same write-once-when-non-empty rule.
                setId = cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (TextUtils.isEmpty(setId)) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getProviderId());
                }

                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The network type is re-read on every call.
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getNetworkType(context));
          

                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getStoredValue(context));


                // These puts have no remove before them, so an OAID or CDID stored by an earlier
                // call stays in the cache when the MDID info later lacks it.
                MdidInfoBean helperInfo = ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo();
                if (helperInfo != null) {
                    if (helperInfo.getOaid() != null)
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    if (helperInfo.getCdid() != null)
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), helperInfo.getCdid());
                }

                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The font scale is refreshed each call from the application resources.
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        FontScaleHelper.getInstance().getScaledFontScale(AppHelper.getApplication().getResources()));


                // 时间戳
                long timestamp = System.currentTimeMillis();

                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

                // MD5 签名
                StringBuilder rawKey = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
                rawKey.append(AdConfig8.configText33);
                rawKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (oaid)
                    rawKey.append(getOaidOrFallback(context));
                
                rawKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                rawKey.append(timestamp);
                rawKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String key = Md5Utils.md5(rawKey.toString()).toLowerCase();
                
                // The signature key has no remove before it because it is put on every call that
                // reaches this point.
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long end = SystemClock.elapsedRealtime();
        
        // Elapsed build time in milliseconds, measured with the monotonic clock.
        long taskTime = end - start;

        // 返回副本，避免外部修改缓存
        JSONObject copy = null;
        try {
            // The object is round-tripped through its string form, so changes to the returned
            // object never reach cachedInfo. If parsing fails, the shared object itself is
            // returned.
            copy = new JSONObject(cachedInfo.toString());
        } catch (JSONException e) {
            return cachedInfo;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                + taskTime;

        return copy;
    }
    

}
