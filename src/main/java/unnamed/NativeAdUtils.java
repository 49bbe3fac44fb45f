/*
 * Static helpers for Baidu native ad responses and display text. They check that a response
 * carries the full set of app download details, format a count in units of ten thousand, and turn
 * a date string into a relative-age label.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NativeAdUtils {
    /**
     * A month is taken as 30 days and a year as 365 days, so the labels are approximate.
     */
    private static final long SECONDS_PER_HOUR = 3600;
    private static final long SECONDS_PER_DAY = 86400;
    private static final long SECONDS_PER_YEAR = 31536000;
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_MONTH = 2592000;

    /**
     * Requires action type 2 plus a non-empty app version, publisher, permission link and privacy
     * link; any empty field makes the result false.
     */
    public static boolean isDownloadAd(NativeResponse nativeResponse) {
        if (nativeResponse.getAdActionType() == 2 && !TextUtils.isEmpty(nativeResponse.getAppVersion()) && !TextUtils.isEmpty(nativeResponse.getPublisher()) && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink()) && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink())) {
            return true;
        }
        return false;
    }

    /**
     * Negative counts print 0 and counts under 10000 print as they are. Larger counts print the
     * whole ten-thousands and, when there is a remainder, a separator and its truncated thousands
     * digit: 12345 gives 1, the separator and 2, then the decoded suffix, while 20000 gives 2 and
     * the suffix.
     */
    public static String formatCount(int count) {
        StringBuilder sb = new StringBuilder(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            int tenThousands = count / 10000;
            int remainder = count % 10000;
            sb.append(tenThousands);
            if (remainder > 0) {
                sb.append(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
                sb.append(remainder / 1000);
            }
            sb.append(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Parses the text with a decoded pattern in Locale.US. The input comes back unchanged on a
     * parse failure, a future date or any error; otherwise the largest fitting unit is used, so
     * 90000 seconds (at least a day but under a month) gives 1 plus the day suffix.
     */
    public static String formatTimeAgo(String dateText) {
        String label = "";
        try {
            Date date = new SimpleDateFormat(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), Locale.US).parse(dateText);
            if (date == null) {
                return dateText;
            }
            long ageMillis = System.currentTimeMillis() - date.getTime();
            if (ageMillis < 0) {
                return dateText;
            }
            long ageSeconds = ageMillis / 1000;
            if (ageSeconds < SECONDS_PER_MINUTE) {
                return AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            }
            if (ageSeconds < SECONDS_PER_HOUR) {
                label = (int) (ageSeconds / SECONDS_PER_MINUTE) + AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            } else if (ageSeconds < SECONDS_PER_DAY) {
                label = (int) (ageSeconds / SECONDS_PER_HOUR) + AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            } else if (ageSeconds < SECONDS_PER_MONTH) {
                label = (int) (ageSeconds / SECONDS_PER_DAY) + AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            } else if (ageSeconds < SECONDS_PER_YEAR) {
                label = (int) (ageSeconds / SECONDS_PER_MONTH) + AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            } else {
                label = (int) (ageSeconds / SECONDS_PER_YEAR) + AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
            }
            return label;
        } catch (Throwable unused) {
            return dateText;
        }
    }
}
