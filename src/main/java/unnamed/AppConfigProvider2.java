/*
 * Supplies a fixed configuration through AppConfigProvider and holds no state besides the
 * Application passed in. Most text getters return an empty string. Some return a decoded constant
 * that is computed again on every call, and a few return null. The numeric getters read static
 * fields of ConfigConstants and ConfigKeys or return literals. Since null and empty results both
 * occur, callers must check for each separately.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfigProvider2 implements AppConfigProvider {

    /**
     * The only stored value, set by the constructor and returned by getAppSetting60.
     */
    private Application application;

    /**
     * Not checked for null, so a null application is handed back unchanged by getAppSetting60.
     */
    public AppConfigProvider2(Application application) {
        this.application = application;
    }

    @Override
    public String getTextSetting01() {
        return "";
    }

    @Override
    public String getTextSetting02() {
        // Decodes on each call without caching, as every decoded getter in this class does.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTextSetting03() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTextSetting05() {
        return "";
    }

    @Override
    public String getTextSetting06() {
        return "";
    }

    @Override
    public String getTextSetting07() {
        return "";
    }

    @Override
    public String getTextSetting08() {
        return "";
    }

    @Override
    public String getTextSetting09() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTextSetting10() {
        return "";
    }

    @Override
    public String getTextSetting11() {
        // Returns null rather than "", so a caller that calls methods on the result without a null
        // check throws here, but not for the empty-string getters.
        return null;
    }

    @Override
    public String getTextSetting12() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTextSetting13() {
        // Reads an application meta-data entry through MetaDataUtils under a decoded key. The
        // result depends on the manifest of the build, not on this class.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getTextSetting14() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTextSetting15() {
        return "";
    }

    @Override
    public String getTextSetting16() {
        return "";
    }

    @Override
    public String getTextSetting17() {
        return "";
    }

    @Override
    public String getTextSetting18() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTextSetting19() {
        return "";
    }

    @Override
    public int getIntSetting04() {
        // Returns whatever ConfigConstants.ConfigValues.limit holds at the time of the call.
        return ConfigConstants.ConfigValues.limit;
    }

    @Override
    public String getTextSetting20() {
        return "";
    }

    @Override
    public String getTextSetting21() {
        return "";
    }

    @Override
    public String getTextSetting22() {
        return "";
    }

    @Override
    public String getTextSetting23() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTextSetting24() {
        // Another null result, so callers need the same null check as for getTextSetting11.
        return null;
    }

    @Override
    public String getTextSetting25() {
        return "";
    }

    @Override
    public String getTextSetting26() {
        return "";
    }

    @Override
    public String getTextSetting27() {
        return "";
    }

    @Override
    public int getIntSetting28() {
        // Read from ConfigKeys at call time, like getIntSetting32.
        return ConfigKeys.retryCount;
    }

    @Override
    public String getTextSetting29() {
        return "";
    }

    @Override
    public String getTextSetting30() {
        return "";
    }

    @Override
    public String getTextSetting31() {
        return "";
    }

    @Override
    public int getIntSetting32() {
        return ConfigKeys.maxSize;
    }

    @Override
    public Float getFloatSetting33() {
        // A boxed Float, so the null returned here throws NullPointerException if a caller unboxes
        // it to float.
        return null;
    }

    @Override
    public String getTextSetting34() {
        return "";
    }

    @Override
    public String getTextSetting35() {
        return "";
    }

    @Override
    public String getTextSetting36() {
        return "";
    }

    @Override
    public String getTextSetting37() {
        return "";
    }

    @Override
    public String getTextSetting38() {
        return "";
    }

    @Override
    public String getTextSetting39() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTextSetting40() {
        return "";
    }

    @Override
    public String getTextSetting41() {
        return "";
    }

    @Override
    public String getTextSetting42() {
        return "";
    }

    @Override
    public String getTextSetting43() {
        return "";
    }

    @Override
    public String getTextSetting44() {
        return "";
    }

    @Override
    public String getTextSetting45() {
        return "";
    }

    @Override
    public String getTextSetting46() {
        return "";
    }

    @Override
    public String getTextSetting47() {
        return null;
    }

    @Override
    public String getTextSetting48() {
        return "";
    }

    @Override
    public long getLongSetting49() {
        return 600000;
    }

    @Override
    public String getTextSetting50() {
        // TextUtils.isEmpty("") is true, so this always returns getTextSetting29(). That getter
        // returns "", so the result is "".
        return TextUtils.isEmpty("") ? getTextSetting29() : "";
    }

    @Override
    public String getTextSetting51() {
        return "";
    }

    @Override
    public String getTextSetting52() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTextSetting53() {
        return "";
    }

    @Override
    public String getTextSetting54() {
        return "";
    }

    @Override
    public String getTextSetting55() {
        return "";
    }

    @Override
    public String getTextSetting56() {
        return "";
    }

    @Override
    public String getTextSetting57() {
        return "";
    }

    @Override
    public String getTextSetting58() {
        return "";
    }

    @Override
    public String getTextSetting59() {
        return "";
    }

    @Override
    public Application getAppSetting60() {
        // Returns the same Application object given to the constructor.
        return application;
    }

    @Override
    public String getTextSetting61() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTextSetting62() {
        return "";
    }

    @Override
    public String getTextSetting63() {
        return "";
    }

    @Override
    public String getTextSetting64() {
        return "";
    }

    @Override
    public int getIntSetting65() {
        return 100;
    }

    @Override
    public String getTextSetting66() {
        // Decoded again on every call, like the other decoded getters above.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
