/*
 * Decides whether a streak condition is met, using values kept in PreferenceStore. refreshStreak
 * reads four stored values: the streak day number, the streak-time day count, the last day string
 * and a JSON list of TimeInfo. It picks the TimeInfo whose lastLetter matches the device id's
 * final character. When asked, it updates the stored counts from the day gap, then hands firstDay,
 * firstTime and the counts to isEligible. Missing values, an unmatched device, a failed day
 * calculation or any exception all yield false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class StreakTracker {

  public static final String TAG =
      StringDecoder.decode(new byte[] {},
          new byte[] {});

  /**
   * 根据首次条件与连续天数判断是否满足条件
   *
   * @param fistDay       首次有效天数
   * @param fistTime      首次有效时间
   * @param streakDay     连续有效天数
   * @param streakTimeDay 连续有效时间天数
   * @return 是否满足
   */
  public static boolean isEligible(int fistDay, int fistTime, int streakDay, int streakTimeDay) {
    // The first two arguments select one of nine cases. For each, 0 demands a count above 1, 1
    // demands exactly 1 and 2 places no limit; fistDay constrains streakDay and fistTime
    // constrains streakTimeDay. Example: isEligible(1, 0, 1, 3) reaches the (1, 0) branch, and
    // since 1 == 1 and 3 > 1 it returns true.
    if (fistDay == 0 && fistTime == 0) {
      StringDecoder.decode(new byte[] {}, new byte[] {});
      StringDecoder.decode(new byte[] {}, new byte[] {});
      return (streakDay > 1 && streakTimeDay > 1);
    } else if (fistDay == 0 && fistTime == 1) {
      StringDecoder.decode(new byte[] {}, new byte[] {});
      StringDecoder.decode(new byte[] {}, new byte[] {});
      return (streakDay > 1 && streakTimeDay == 1);
    } else if (fistDay == 0 && fistTime == 2) {
      StringDecoder.decode(new byte[] {}, new byte[] {});
      StringDecoder.decode(new byte[] {}, new byte[] {});
      return (streakDay > 1);
    } else if (fistDay == 1 && fistTime == 0) {
      //只要当前是连续天数=1  并且有效连续时间天数>1  即任务完成
      StringDecoder.decode(new byte[] {}, new byte[] {});
      StringDecoder.decode(new byte[] {}, new byte[] {});
      return (streakDay == 1 && streakTimeDay > 1);
    } else if (fistDay == 1 && fistTime == 1) {
      //只要当前是连续天数=1  并且有效连续时间天数=1  即任务完成
      StringDecoder.decode(new byte[] {}, new byte[] {});
      StringDecoder.decode(new byte[] {}, new byte[] {});
      return (streakDay == 1 && streakTimeDay == 1);
    } else if (fistDay == 1 && fistTime == 2) {
      //只要当前是连续天数=1  即任务完成
      StringDecoder.decode(new byte[] {}, new byte[] {});
      StringDecoder.decode(new byte[] {}, new byte[] {});
      return (streakDay == 1);
    } else if (fistDay == 2 && fistTime == 0) {
      StringDecoder.decode(new byte[] {}, new byte[] {});
      StringDecoder.decode(new byte[] {}, new byte[] {});
      return (streakTimeDay > 1);
    } else if (fistDay == 2 && fistTime == 1) {
      StringDecoder.decode(new byte[] {}, new byte[] {});
      StringDecoder.decode(new byte[] {}, new byte[] {});
      return (streakTimeDay == 1);
    } else if (fistDay == 2 && fistTime == 2) {
      //直接返回true
      StringDecoder.decode(new byte[] {}, new byte[] {});
      StringDecoder.decode(new byte[] {}, new byte[] {});
      return true;
    }
    // Any fistDay or fistTime outside 0 to 2 matches no branch and is never eligible.
    return false;
  }

  /**
   * 刷新连续天数状态并判断是否满足条件
   *
   * @param updateNowDay 是否更新连续有效天数
   *
   * @return 是否满足
   */
  public static boolean refreshStreak(boolean updateNowDay) {
    // The defaults of -1 and "" mark values that were never stored; they are tested together below
    // before any other work.
    PreferenceStore store = PreferenceStore.getInstance(AppHelper.getApplication());
    int streakDay = store.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
    int streakTimeDay = store.getInt(
        StringDecoder.decode(new byte[] {}, new byte[] {}),
        -1);
    String lastDay =
        store.getString(StringDecoder.decode(new byte[] {}, new byte[] {}),
            "");
    String timeInfosJson =
        store.getString(StringDecoder.decode(new byte[] {}, new byte[] {}),
            "");
    StringDecoder.decode(new byte[] {}, new byte[] {});
    String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + streakDay
        + StringDecoder.decode(new byte[] {}, new byte[] {}) + streakTimeDay
        + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastDay;
    StringDecoder.decode(new byte[] {}, new byte[] {});
    message = StringDecoder.decode(new byte[] {}, new byte[] {}) + timeInfosJson;
    // Without all four stored values there is no streak state to evaluate, so it returns false and
    // writes nothing.
    if (TextUtils.isEmpty(lastDay) || streakDay == -1 || streakTimeDay == -1
        || TextUtils.isEmpty(timeInfosJson)) {
      StringDecoder.decode(new byte[] {}, new byte[] {});
      StringDecoder.decode(new byte[] {}, new byte[] {});
      return false;
    }

    try {
      // A null list is treated as missing configuration, and malformed JSON throws into the catch
      // below, which also returns false.
      List<TimeInfo> timeInfos = JSON.parseArray(timeInfosJson, TimeInfo.class);
      if (timeInfos == null) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        return false;
      }
      String deviceId = DeviceUtils.getDeviceId(AppHelper.getApplication());
      if (TextUtils.isEmpty(deviceId)) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        return false;
      }
      // deviceId is non-empty here, so the substring index is at least 0. Only the first TimeInfo
      // whose lastLetter equals this character is used, because the loop breaks on a match.
      String lastLetter = deviceId.substring(deviceId.length() - 1);
      Integer firstDay = null;
      Integer firstTime = null;
      for (TimeInfo timeInfo : timeInfos) {
        if (lastLetter.equals(timeInfo.lastLetter)) {
          firstDay = timeInfo.firstDay;
          firstTime = timeInfo.firstTime;
          StringDecoder.decode(new byte[] {}, new byte[] {});
          message =
              StringDecoder.decode(new byte[] {}, new byte[] {})
                  + timeInfo.lastLetter
                  + StringDecoder.decode(new byte[] {}, new byte[] {}) + firstDay
                  + StringDecoder.decode(new byte[] {}, new byte[] {}) + firstTime;
          break;
        }
      }

      // No entry matched this device, so there are no thresholds to check against.
      if (firstDay == null || firstTime == null) {
        return false;
      }

      String nowDayStr = DateUtils3.formatDate(new Date());
      // The gap from lastDay to today; a result of -1 is handled as a failure below.
      int nowDay = DateUtils3.daysBetween(nowDayStr, lastDay);
      StringDecoder.decode(new byte[] {}, new byte[] {});
      message = StringDecoder.decode(new byte[] {}, new byte[] {}) + nowDayStr
          + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastDay
          + StringDecoder.decode(new byte[] {}, new byte[] {}) + nowDay;
      if (nowDay == -1) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        return false;
      }
      if (updateNowDay) {
        // The pre-increment turns the gap into a 1-based day number before comparing. Example:
        // stored streakDay 3 and a gap of 2 give nowDay 3, which matches, so streakTimeDay grows
        // by one. A gap of 4 gives 5, so streakDay becomes 5 and streakTimeDay resets to 1.
        if (streakDay == ++nowDay) {
          streakTimeDay++;
        } else {
          store.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), nowDay);
          streakDay = nowDay;
          streakTimeDay = 1;
        }
        // streakTimeDay is written in both branches, while streakDay is written only when it was
        // reset; both puts come before the single apply.
        store.putInt(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            streakTimeDay);
        store.apply();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        message = StringDecoder.decode(new byte[] {}, new byte[] {}) + streakTimeDay
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + streakDay;
      }
      // When updateNowDay is false, the counts checked are exactly the stored ones.
      boolean eligible = isEligible(firstDay, firstTime, streakDay, streakTimeDay);
      StringDecoder.decode(new byte[] {}, new byte[] {});
      message = StringDecoder.decode(new byte[] {}, new byte[] {}) + eligible;
      return eligible;
    } catch (Exception e) {
      // Any runtime failure during parsing or date handling is reported as not eligible.
      e.printStackTrace();
      return false;
    }
  }
}
