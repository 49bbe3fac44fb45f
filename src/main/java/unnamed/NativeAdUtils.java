package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NativeAdUtils {
    private static final long SECONDS_PER_HOUR = 3600;
    private static final long SECONDS_PER_DAY = 86400;
    private static final long SECONDS_PER_YEAR = 31536000;
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_MONTH = 2592000;

    public static boolean isDownloadAd(NativeResponse nativeResponse) {
        if (nativeResponse.getAdActionType() == 2 && !TextUtils.isEmpty(nativeResponse.getAppVersion()) && !TextUtils.isEmpty(nativeResponse.getPublisher()) && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink()) && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink())) {
            return true;
        }
        return false;
    }

    public static String formatCount(int i) {
        StringBuilder sb = new StringBuilder(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        if (i < 0) {
            sb.append(0);
        } else if (i < 10000) {
            sb.append(i);
        } else {
            int i2 = i / 10000;
            int i3 = i % 10000;
            sb.append(i2);
            if (i3 > 0) {
                sb.append(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
                sb.append(i3 / 1000);
            }
            sb.append(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static String formatTimeAgo(String str) {
        String str2 = "";
        try {
            Date parse = new SimpleDateFormat(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), Locale.US).parse(str);
            if (parse == null) {
                return str;
            }
            long currentTimeMillis = System.currentTimeMillis() - parse.getTime();
            if (currentTimeMillis < 0) {
                return str;
            }
            long j = currentTimeMillis / 1000;
            if (j < 60) {
                return AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            }
            if (j < SECONDS_PER_HOUR) {
                str2 = (int) (j / 60) + AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            } else if (j < 86400) {
                str2 = (int) (j / SECONDS_PER_HOUR) + AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            } else if (j < 2592000) {
                str2 = (int) (j / 86400) + AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            } else if (j < 31536000) {
                str2 = (int) (j / 2592000) + AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            } else {
                str2 = (int) (j / SECONDS_PER_YEAR) + AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            }
            return str2;
        } catch (Throwable unused) {
            return str;
        }
    }
}
