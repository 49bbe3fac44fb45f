package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * 대상 Activity의 표시 세션을 관리하는 클래스.
 * 대상 Activity 표시 시간과 일일 표시 횟수를 추적하고, 타이머로 주기적으로 보고합니다.
 */
public class AdSessionManager {

    // 타이머 초기 지연 시간 (밀리초) - 60초
    private static final int initialDelayMs = 60000;

    // 타이머 실행 주기 (밀리초) - 180초
    private static final int periodMs = 180000;

    // 로그 태그
    public static final String TAG = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String PREF_KEY_FIRST = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String PREF_KEY_SESSION = StringCipher.decode(new byte[]{},
            new byte[]{});

    // 세션 측정에서 제외할 Activity 이름 목록
    public static final String[] excludedActivities = new String[0];

    // 주기 타이머
    private RepeatingTimer timer;

    // 일일 표시 횟수
    private int showsToday;

    // 표시 일자 (day of year)
    private int dayOfYear;

    // 설정 저장소
    private KeyValueStore prefs;
    /**
     * Compared for equality with the canonical class name of each activity in isTargetActivity, so
     * it must be the fully qualified name, with nested classes joined by dots.
     */
    private final String targetActivity;

    // 타이머 발생 시 실행되는 작업
    private final Runnable sessionTick;

    // 세션 시작 시각 (밀리초)
    private long sessionStart;

    // 경과 시간 (밀리초)
    private long elapsedMs;

    // 다음 타이머 발생 시 세션 시작 시각을 초기화할지 여부
    private boolean exitExistFlag;

    /**
     * Builds sessionTick once and ties it to this instance, then loadState opens the store and
     * restores the daily counters before any lifecycle callback arrives.
     */
    public AdSessionManager(String targetActivity) {
        this.targetActivity = targetActivity;
        this.sessionTick = () -> handleTimerFire();
        this.sessionStart = 0L;
        this.elapsedMs = 0L;
        this.exitExistFlag = false;
        loadState();
    }

    /**
     * Returns the current time minus sessionStart; when sessionStart is 0L the result equals the
     * current epoch time in milliseconds rather than a session length.
     */
    private long measureElapsed() {
        long startTime = System.currentTimeMillis();
        long sessionDuration = System.currentTimeMillis() - this.sessionStart;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return sessionDuration;
    }

    /**
     * When exitExistFlag was set by onActivityStart, this consumes the flag and sets sessionStart
     * to 0L, which marks that no session is running so onActivityCreated takes its restart branch;
     * otherwise it stamps a new start time. elapsedMs is cleared in both cases.
     */
    private void startSession() {
        long startTime = System.currentTimeMillis();
        if (this.exitExistFlag) {
            this.exitExistFlag = false;
            this.sessionStart = 0L;
        } else {
            this.sessionStart = System.currentTimeMillis();
        }
        this.elapsedMs = 0L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the show count and the day number so loadState can restore them in a later process;
     * it is called after every change made by updateDailyCount.
     */
    private void saveCounters() {
        long startTime = System.currentTimeMillis();
        this.prefs.putInt(StringCipher.decode(new byte[]{}, new byte[]{}), this.showsToday);
        this.prefs.putInt(StringCipher.decode(new byte[]{}, new byte[]{}), this.dayOfYear);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On the same day the count only grows when incrementIfSameDay is true; on a new day it
     * becomes 1 whatever the flag. For example, stored day 40 with count 5, called on day 41,
     * gives count 1 and day 41. Only the day of year is compared, so the same day number in a
     * later year counts as the same day.
     */
    private void updateDailyCount(boolean incrementIfSameDay) {
        long startTime = System.currentTimeMillis();
        int currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR); // 현재 일자 계산
        if (this.dayOfYear == currentDayOfYear) {
            if (incrementIfSameDay) {
                this.showsToday++; // 같은 날이면 일일 표시 횟수 증가
            }
        } else {
            this.showsToday = 1; // 일자가 다르다면 새로운 일자의 표시 횟수로 초기화
            this.dayOfYear = currentDayOfYear;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTargetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Exact match on the canonical name, so a subclass of the target activity does not match.
        boolean isTarget = activity.getClass().getCanonicalName().equals(this.targetActivity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return isTarget;
    }

    /**
     * 타이머에서 호출되어 경과 시간을 갱신하고 세션 정보를 보고합니다.
     */
    public static void tickFromTimer(AdSessionManager adSessionManager) {
        // Static bridge that SessionTickTask uses to run reportSession on the outer instance.
        long startTime = System.currentTimeMillis();
        adSessionManager.reportSession();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getElapsedSeconds() {
        long startTime = System.currentTimeMillis();
        // Integer division truncates, so 59999 ms gives 59 seconds.
        int elapsedSeconds = (int) (this.elapsedMs / 1000L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedSeconds;
    }

    private void reportSession() {
        long startTime = System.currentTimeMillis();
        // Elapsed time is refreshed first so the report below carries the value at this tick.
        this.elapsedMs = measureElapsed(); // elapsed 시간 갱신
        // Passing false rolls the day over if needed without counting a show; shows are counted
        // only in onActivityStop.
        updateDailyCount(false); // 일일 표시 횟수와 표시 일자 갱신
        saveCounters(); // 일일 표시 횟수와 표시 일자 저장
        // The report receives the elapsed time and count as values taken now, after they were
        // saved.
        BackgroundExecutor.submit(new SessionReport(this.elapsedMs, this.showsToday));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses substring matching, not equality: an entry "Ad" would also exclude "MainAdActivity".
     * excludedActivities is declared with length 0, so as shown every name passes.
     */
    private boolean isExcluded(String activityName) {
        long startTime = System.currentTimeMillis();
        for (String excludedName : excludedActivities) {
            if (activityName.contains(excludedName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683133L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 세션 재시작용 Runnable을 반환합니다.
     */
    public static Runnable getTickTask(AdSessionManager adSessionManager) {
        long startTime = System.currentTimeMillis();
        // Always returns the same Runnable instance created in the constructor.
        Runnable runnable = adSessionManager.sessionTick;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * Opens the store, reads the count and day, and if the stored day is not today resets the
     * count to 0, meaning no show yet today. For example, stored day 100 with count 3, loaded on
     * day 101, gives count 0 and day 101. The reset is held only in memory until saveCounters
     * runs.
     */
    private void loadState() {
        long startTime = System.currentTimeMillis();
        this.prefs = new KeyValueStore(AppSdk.getApp(), StringCipher.decode(new byte[]{}, new byte[]{}));
        this.showsToday = this.prefs.getInt(StringCipher.decode(new byte[]{}, new byte[]{}));
        this.dayOfYear = this.prefs.getInt(StringCipher.decode(new byte[]{}, new byte[]{}));

        int currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR); // 현재 일자 계산 (1~365/366)
        if (this.dayOfYear != currentDayOfYear) {
            this.showsToday = 0; // 일자가 다르다면 표시 횟수 초기화
            this.dayOfYear = currentDayOfYear;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs through the Runnable that SessionTickTask posts to the main thread after each report,
     * so each timer period starts a fresh sessionStart unless onActivityStart has set
     * exitExistFlag.
     */
    private void handleTimerFire() {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
        startSession(); // 새로운 세션 시작
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasTimer() {
        long startTime = System.currentTimeMillis();
        // timer is assigned only in onActivityCreated and never set back to null here, so once the
        // target activity has been created this stays true.
        boolean timerSet = this.timer != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return timerSet;
    }

    public void onActivityStart(Activity activity, int activityType) {
        long startTime = System.currentTimeMillis();
        // All start events are ignored until the target activity has created the timer.
        if (!hasTimer()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683133L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.elapsedMs = measureElapsed(); // 현재 시각을 기준으로 경과 시간을 갱신
        // Only type 0 can end the session; other types just log the elapsed seconds.
        if (activityType == 0) {
            if (isExcluded(activity.getClass().getSimpleName())) {
                AppLogger.logWarn(TAG, StringCipher.decode(new byte[]{}, new byte[]{})
                        + activity.getClass().getSimpleName());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683133L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger.logInfoSimple(TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
            // The flag is set before the timer stops so that the next startSession, whether from a
            // tick already posted or from onActivityCreated, sets sessionStart to 0L.
            this.exitExistFlag = true;
            this.timer.stop(); // 타이머를 중지
        }
        AppLogger.logInfoSimple(TAG, StringCipher.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds()
                + StringCipher.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 대상 Activity일 때 일일 표시 횟수를 증가시키고 저장합니다.
     */
    public void onActivityStop(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only the target activity counts toward the daily show total.
        if (!isTargetActivity(activity)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683133L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // true counts this stop as a show on the same day; on a new day the count starts at 1.
        updateDailyCount(true);
        saveCounters();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityCreated(Activity activity, int activityType) {
        long startTime = System.currentTimeMillis();
        // The timer is created at most once, on the first creation of the target activity. It
        // first fires after 60 s and then every 180 s, so ticks come at about 60 s, 240 s and 420
        // s after creation.
        if (this.timer == null && isTargetActivity(activity)) { // 지정된 Activity가 생성되었는가
            this.timer = new RepeatingTimer();
            this.timer.start(new SessionTickTask(), initialDelayMs, periodMs);
            AppLogger.logInfoSimple(TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        if (hasTimer()) {
            AppLogger.logInfoSimple(TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
            // After onActivityStart stopped the timer, this sets sessionStart to 0L so the else
            // branch below restarts the session and the timer.
            if (this.exitExistFlag) {
                startSession(); // 타이머가 중지된 뒤라면 세션을 초기화하여 아래에서 다시 시작
            }
            // A nonzero sessionStart means a session is running, so this only refreshes and logs
            // the elapsed time.
            if (this.sessionStart != 0L) {
                this.elapsedMs = measureElapsed();
                AppLogger.logInfoSimple(TAG, StringCipher.decode(new byte[]{}, new byte[]{})
                        + getElapsedSeconds()
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                // 세션이 시작되지 않은 상태라면 다시 시작
                String localClassName = activity.getClass().getSimpleName();
                // An excluded activity leaves sessionStart at 0L, so a later non-excluded creation
                // can still restart the session.
                if (!isExcluded(localClassName)) {
                    this.sessionStart = System.currentTimeMillis();
                    RepeatingTimer repeatingTimer = this.timer;
                    if (repeatingTimer != null) {
                        repeatingTimer.restart();
                    }
                    AppLogger.logInfoSimple(TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.logWarn(TAG, StringCipher.decode(new byte[]{}, new byte[]{}) + localClassName);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683133L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 타이머에서 주기적으로 실행되는 작업 클래스
     */
    public class SessionTickTask implements Runnable {
        /**
         * Private, so only the outer class creates instances, as onActivityCreated does when it
         * starts the timer.
         */
        private SessionTickTask() {
        }

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            // The report runs first and only then is the restart posted, so reportSession captures
            // the elapsed time before handleTimerFire resets sessionStart on the main thread.
            AdSessionManager.tickFromTimer(AdSessionManager.this);
            // 세션 재시작 작업을 전달
            ThreadHelper.postToMainThread(AdSessionManager.getTickTask(AdSessionManager.this));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683133L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
