/*
 * Base ad loader that adds ad-SDK request parameters, load-error delivery, report data and price
 * tracking on top of AdLoader. buildRequestParameters pulls report info from AdExtraStore, keyed
 * by the adKey hash and the ready state, into custom request extras. reportAdFields reads string
 * fields by reflection from the object a subclass returns through loadRawAdObject and stores them
 * in sessionRecord. parsePrice records the parsed price in a field that getPriceStatus later
 * compares against sentinel values, so it must be called before the status is meaningful.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {

    /**
     * Initial sentinel meaning parsePrice has not run yet; Double.MIN_VALUE is the smallest
     * positive double, not a negative number.
     */
    private static final double PRICE_UNKNOWN = Double.MIN_VALUE;

    /**
     * Stored when parsePrice receives a null or empty string.
     */
    private static final double PRICE_INVALID = -1;

    /**
     * Stored when parsePrice cannot parse its input as a double.
     */
    private static final double PRICE_PARSE_FAILED = -2;

    /**
     * Last result of parsePrice, read by getPriceStatus; it starts at PRICE_UNKNOWN.
     */
    private double price = PRICE_UNKNOWN;

    public BaseAdLoader(Context context, BaseInitializer iInitializerStrategy, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, NativeAdState nativeAdState, String str) {
        super(context, iInitializerStrategy, configItem, adListener, nativeAdState, str);
    }

    // Dumps the class name and every declared field with its value
    public String describeObject(Object object) {
        Class clazz = object.getClass();
        StringBuilder builder = new StringBuilder();
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(clazz.getName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(property);
        // Only fields declared on the runtime class itself are listed, not inherited ones.
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            builder.append("  ");
            builder.append(field.getName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                // If access is refused, the value stays null and the builder prints it as "null".
                value = field.get(object);
            } catch (IllegalAccessException e) {
            }
            builder.append(value);
            builder.append(property);
        }
        return builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
    }

    public RequestParameters.Builder buildRequestParameters() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // A null adKey uses 0 as the lookup key instead of a hash, so every loader without a key
        // shares one entry.
        ArrayMap<String, String> extraInfo = AdExtraStore.getInstance().getReportInfo(adKey != null ? adKey.hashCode() : 0, isAdReady());
        AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+adKey+
                StringDecoder.decode(new byte[]{}, new byte[]{})+isAdReady()+
                StringDecoder.decode(new byte[]{}, new byte[]{})+adPositionId+
                StringDecoder.decode(new byte[]{}, new byte[]{})+
                (extraInfo != null ? extraInfo.toString() : ""));
        // With no report info, the builder is returned without custom extras and sessionRecord
        // keeps its previous extra info.
        if (extraInfo != null) {
            String pickstoneId = extraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), pickstoneId);
            String invokeType = extraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), invokeType);
            String src = extraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), src);
            String posId = extraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            sessionRecord.setExtraInfo(extraInfo.toString());
        }

        return builder;
    }


    public final boolean isAdReady() {
        // Status code 5 is the only value counted as ready; buildRequestParameters and
        // getPriceStatus both branch on this.
        return adStatus == 5;
    }

    @Override
    public boolean isAdAvailable() {
        return true;
    }

    public void notifyLoadError(int errorCode, String msg) {
        if (adListener == null) {
            return;
        }
        // Listeners of type AdEventListener2 get the error code and message in an ItemInfo, while
        // plain listeners receive only the message and the code is dropped.
        if (adListener instanceof AdEventListener2) {
            AdEventListener2 adEventListener2 = (AdEventListener2) adListener;
            adEventListener2.onAdLoadFailed(new ItemInfo(errorCode, msg));
        } else {
            adListener.onAdFailed(msg);
        }
    }

    public HashMap<String, Object> buildReportMap(AdLoader adLoader) {
        // 增加上报数据
        HashMap<String, Object> otherReportInfo = new HashMap<>();
        if (adLoader != null) {
            // The eCPM is scaled by 100 and truncated toward zero, for example 12.345 becomes
            // 1234.
            otherReportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (adLoader.getEcpm() * 100));

            // Each recognised source type maps to a fixed code (1 to 5, or 9); any other value,
            // including null, falls through to 10.
            String srcType = adLoader.getAdSource().getSourceType();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcType)) {
                otherReportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcType)) {
                otherReportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcType)) {
                otherReportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcType)) {
                otherReportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcType)) {
                otherReportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcType)) {
                otherReportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                otherReportInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }

        return otherReportInfo;
    }

    /**
     * Default returns null, so reportAdFields clears the sessionRecord fields unless a subclass
     * overrides this to return the SDK ad object.
     */
    public Object loadRawAdObject() throws Throwable {
        return null;
    }

    @Override
    public void reportAdFields() {
        String material = null;
        String mainPicUrl = null;
        String logUrl = null;
        String clickUrl = null;
        String vHost = null;
        Object rawAdObject = null;
        try {
            // A failure here is only logged, and the method continues with a null object.
            rawAdObject = loadRawAdObject();
        } catch (Throwable e) {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (rawAdObject != null) {
            ReflectUtils reflect = ReflectUtils.reflect(rawAdObject);
            Object field = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object field2 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object field3 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object field4 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object field5 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object field6 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            // Fields that are missing or not strings leave their variable null; field6 is only
            // logged and never stored.
            if (field instanceof String) {
                logUrl = (String) field;
            }
            if (field2 instanceof String) {
                mainPicUrl = (String) field2;
            }
            if (field3 instanceof String) {
                material = (String) field3;
            }
            if (field4 instanceof String) {
                vHost = (String) field4;
            }
            if (field5 instanceof String) {
                clickUrl = (String) field5;
            }

            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+logUrl+StringDecoder.decode(new byte[]{}, new byte[]{})+mainPicUrl+StringDecoder.decode(new byte[]{}, new byte[]{})+material+StringDecoder.decode(new byte[]{}, new byte[]{})+vHost+StringDecoder.decode(new byte[]{}, new byte[]{})+clickUrl+StringDecoder.decode(new byte[]{}, new byte[]{})+field6);
        }

        // These setters run on every call, so values from an earlier report are overwritten, with
        // null if nothing was read.
        sessionRecord.setMaterial(material);
        sessionRecord.setClickUrl(clickUrl);
        sessionRecord.setVHost(vHost);
        sessionRecord.setMainPicUrl(mainPicUrl);
        sessionRecord.setLogUrl(logUrl);
    }

    public final double parsePrice(@Nullable String price) {
        // Null or empty input is stored and returned as PRICE_INVALID without attempting to parse.
        if (price == null || price.isEmpty()) {
            this.price = PRICE_INVALID;
            return PRICE_INVALID;
        }
        try {
            this.price = Double.parseDouble(price);
            // The parsed value is divided by 100, for example "250" becomes 2.5.
            this.price = this.price / 100;
        } catch (Exception e) {
            this.price = PRICE_PARSE_FAILED;
        }
        return this.price;
    }

    public final String getPriceStatus() {
        String status = null;
        // PRICE_PARSE_FAILED and every parsed price take the final else branch, so a parse failure
        // reports the same status as a valid price.
        if (price == PRICE_INVALID) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            if (price == PRICE_UNKNOWN) {
                // When no price was ever parsed, the result depends on whether the ad is ready.
                if (isAdReady()) {
                    status = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    status = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }else{
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        return status;
    }

}
