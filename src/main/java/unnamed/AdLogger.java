/*
 * Writes diagnostic lines about ad SDK activity (ad events, error codes, position status, loader
 * state, configuration and startup checks) to AppLogger, choosing the info or error level per
 * call. Every public method first checks AppSdk.isDebugMode() and returns before building any text
 * when it is false, so in release mode nothing reaches AppLogger. Each message is assembled by
 * concatenating StringDecoder.decode results with the caller's arguments. The only shared state is
 * reportedKeys, which reportOnce creates lazily and fills so that each channel is reported once
 * per process. logAdDetails also schedules two delayed checks on the main thread that log later,
 * after the call has returned.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Stateless apart from reportedKeys; every method is static and can be called without setup,
 * though the values it reads come from AppSdk, AdConfigCache, AdRecordCache and the other
 * singletons it queries.
 */
public class AdLogger {

    /**
     * Channels already reported by reportOnce; null until the first reportOnce call made in debug
     * mode, and entries are only ever added, so a channel stays suppressed for the life of the
     * process.
     */
    public static HashSet<String> reportedKeys;

    /**
     * Logs one info line made of the event text plus, when itemInfo is present, its index and
     * label; a null itemInfo leaves itemStr empty so only the event is written.
     */
    public static void logAdEvent(String event, ItemInfo itemInfo) {
        long startTime = System.currentTimeMillis();
        // Same gate as every method: outside debug mode the method measures elapsed time, may
        // print it to standard output, and returns without touching AppLogger.
        if (!AppSdk.isDebugMode()) {
            long tryVisible = System.currentTimeMillis() - startTime;
            // The elapsed time is compared with a fixed constant and printed only when it exceeds
            // it; the same check closes every method and lambda in this class.
            if (tryVisible > 1705386683410L) {
                System.out.println(tryVisible + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String itemStr = "";
        if (itemInfo != null) {
            // Index and label are read only here, after the null check, so callers may pass null
            // for events not tied to an item.
            itemStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemInfo.getIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemInfo.getLabel();
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + event
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemStr);
        long tryVisible = System.currentTimeMillis() - startTime;
        if (tryVisible > 1705386683410L) {
            System.out.println(tryVisible + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success the info line includes AppSdk.getCache().getDescription(); on failure a fixed
     * error line is written and the cache is not read at all.
     */
    public static void logSdkStatus(boolean success) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long elapsedOnUI = System.currentTimeMillis() - startTime;
            if (elapsedOnUI > 1705386683410L) {
                System.out.println(elapsedOnUI + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (success) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getCache().getDescription());
        } else {
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedOnUI = System.currentTimeMillis() - startTime;
        if (elapsedOnUI > 1705386683410L) {
            System.out.println(elapsedOnUI + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error code with its message at info level, appending extra text for two known codes;
     * any other code gets an empty extra, so the line is just prefix, code, separator and message.
     */
    public static void logErrorCode(int code, String message) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long totalStartTime = System.currentTimeMillis() - startTime;
            if (totalStartTime > 1705386683410L) {
                System.out.println(totalStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String extra = "";
        switch (code) {
            // For 183002 the extra text depends on AppSdk.getConfig().sourceType(): one wording
            // when it equals 1, another for every other value.
            case 183002:
                extra = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (AppSdk.getConfig().sourceType() == 1
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 183004:
                extra = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + extra);
        long totalStartTime = System.currentTimeMillis() - startTime;
        if (totalStartTime > 1705386683410L) {
            System.out.println(totalStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the caller's message between two fixed pieces and writes it at info level; a null
     * message is concatenated as the text "null".
     */
    public static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683410L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683410L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a fixed info line with no caller data; only the debug gate decides whether it
     * appears.
     */
    public static void logInit() {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long currentTime = System.currentTimeMillis() - startTime;
            if (currentTime > 1705386683410L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1705386683410L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a code-specific suffix for codes 5, 6, 7, 10, 10029 and 10030 and leaves it empty for
     * any other code, then picks the log level from the two flags.
     */
    public static void logAdResult(int code, String message, boolean success, boolean isWarning) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long logTime = System.currentTimeMillis() - startTime;
            if (logTime > 1705386683410L) {
                System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String extra = "";
        // The comparisons run in order and at most one matches, since each code is distinct; for
        // example code 10 skips the first three tests and takes the fourth suffix.
        if (5 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Level mapping as written: success true goes to logErrorSimple, success false with
        // isWarning true goes to logInfoSimple, and success false with isWarning false goes to
        // logErrorSimple; isWarning is ignored whenever success is true.
        if (success) {
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + extra
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isWarning) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + extra
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + extra
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long logTime = System.currentTimeMillis() - startTime;
        if (logTime > 1705386683410L) {
            System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a line for an ad position: the id, the strategy id when a local config exists, the
     * status, and one suffix picked from substrings found in status.
     */
    public static void logPositionInfo(String posId, String status) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long elapsedRealtime = System.currentTimeMillis() - startTime;
            if (elapsedRealtime > 1705386683410L) {
                System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder logBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // AdConfigCache may have no entry for posId; in that case the strategy id segment is
        // simply left out instead of failing.
        PositionConfigBean localConfig = AdConfigCache.getPositionConfig(posId);
        if (localConfig != null) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(localConfig.getStgId());
        }
        // status must not be null: append would write "null", but the contains call on the next
        // line would throw NullPointerException.
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(status);
        // The branches are tested in order and only the first match appends a suffix, so a status
        // containing keys from several groups gets just the earliest group's text; a status
        // matching none gets no suffix.
        if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), logBuilder.toString());
        long elapsedRealtime = System.currentTimeMillis() - startTime;
        if (elapsedRealtime > 1705386683410L) {
            System.out.println(elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the request content between two fixed pieces at info level, with no filtering or
     * truncation of content.
     */
    public static void logRequest(String content) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1705386683410L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + content
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705386683410L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error line is written only when isConnected is false and PrivacyManager reports no
     * agreement; either condition being true produces the info line instead.
     */
    public static void logNetworkState(boolean isConnected) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long uiTime = System.currentTimeMillis() - startTime;
            if (uiTime > 1705386683409L) {
                System.out.println(uiTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isConnected || PrivacyManager.getInstance().isAgreed()) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long uiTime = System.currentTimeMillis() - startTime;
        if (uiTime > 1705386683409L) {
            System.out.println(uiTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes up to two independent info lines: one for a non-empty message and one for
     * configData's userId, accountType, loginFlag and title; if both are absent nothing is logged.
     */
    public static void logAdConfig(ConfigData configData, String message) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1705386683410L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both skip the message line.
        if (!TextUtils.isEmpty(message)) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        }
        if (configData != null) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + configData.userId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + configData.accountType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + configData.loginFlag
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + configData.title);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683410L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a loader event, appending the loader's unit id only when the loader and its ad source
     * both exist; otherwise just the event text is written.
     */
    public static void logLoaderState(String event, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long start = System.currentTimeMillis() - startTime;
            if (start > 1705386683410L) {
                System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder messageBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + event
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader != null && loader.getAdSource() != null) {
            messageBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getUnitId());
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), messageBuilder.toString());
        long start = System.currentTimeMillis() - startTime;
        if (start > 1705386683410L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs, once per channel, the initializer's channel followed by the cached record's channel
     * or, when no record exists, the initializer's session id.
     */
    public static void reportOnce(BaseInitializer initializer) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long currentTime = System.currentTimeMillis() - startTime;
            if (currentTime > 1705386683410L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Lazy creation happens only past the debug gate, so reportedKeys stays null for as long
        // as debug mode is off.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        // A null initializer still causes the set to be created but logs nothing and adds no key.
        if (initializer != null) {
            // Each channel is logged only once
            if (reportedKeys.contains(initializer.getChannel())) {
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1705386683410L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The channel is marked before the record lookup and the logging, so if either throws
            // the channel still counts as reported and later calls for it return early without
            // logging.
            reportedKeys.add(initializer.getChannel());
            AdRecordCache.AdRecord record = AdRecordCache.getRecord(initializer.getChannel());
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + initializer.getChannel()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (record != null ? record.getChannel() : initializer.getSessionId()));
        }
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1705386683410L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs a series of startup consistency checks from the given config and logs each result, then
     * schedules two follow-up checks that fire after 5 seconds and after 60 seconds.
     */
    public static void logAdDetails(AdConfig9 config) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1705386683410L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config stops the method before any line is written or any delayed check is
        // scheduled.
        if (config == null) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1705386683410L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The version line combines two independent choices: one wording for sourceType 1 or any
        // other value, and one for isDebug true or false, giving four possible texts.
        String versionInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (config.sourceType() == 1
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + (config.isDebug()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only sourceType 1 with debug off is logged at info level; the other three combinations
        // go to the error logger with an extra suffix appended.
        if (config.sourceType() == 1 && !config.isDebug()) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), versionInfo);
        } else {
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    versionInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String androidId = AppSdk.getDeviceIdentifier();
        // The trailing suffix is omitted only when the device identifier equals the decoded
        // comparison value; any other identifier, including null, gets the suffix.
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId
                        + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(androidId)
                        ? ""
                        : StringDecoder.decode(new byte[]{}, new byte[]{})));

        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (config.isLoadOnce()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // channel must be non-null here, since equals is called on it; a mismatch logs both values
        // at error level and a match logs the channel alone at info level.
        String channel = AppSdk.getChannel(AppSdk.getApp());
        String sp = DeviceInfo.getAndroidId(AppSdk.getApp());
        if (!channel.equals(sp)) {
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + sp
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
        }

        // The delayed checks run on the main thread after this method has returned and do not
        // recheck debug mode; calling logAdDetails again schedules another pair, so the same error
        // can be logged more than once.
        ThreadHelper.postMainDelayed(() -> {
            long start = System.currentTimeMillis();
            // After 5 seconds an error is logged only if EventReporter4.isEnabled(0) is false;
            // when it is enabled the task writes nothing.
            if (!EventReporter4.isEnabled(0)) {
                AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long ss = System.currentTimeMillis() - start;
            if (ss > 1705386683410L) {
                System.out.println(ss + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        ThreadHelper.postMainDelayed(() -> {
            long start = System.currentTimeMillis();
            // After 60 seconds an error is logged only if the AdPreLoader instance reports that no
            // request has started yet.
            if (!AdPreLoader.getInstance().isRequestStarted()) {
                AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long ss = System.currentTimeMillis() - start;
            if (ss > 1705386683410L) {
                System.out.println(ss + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683410L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the message wrapped in fixed text at info level when status is true and at error
     * level when it is false.
     */
    public static void logTrace(String message, boolean status) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long currentTime = System.currentTimeMillis() - startTime;
            if (currentTime > 1705386683410L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (status) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1705386683410L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
