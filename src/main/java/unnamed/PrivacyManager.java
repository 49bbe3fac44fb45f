/*
 * Keeps the app's privacy-consent state in one lazily built instance and decides at launch whether
 * to show the policy dialog, finish the launch step silently, or hand control to SessionGuard.
 * checkPrivacyPolicy is the entry point: it checks SessionGuard, the persisted agreed flag, the
 * config from AppSdk and the session's user ID, then either calls launchConfig.complete(), binds
 * the activity to SessionGuard, or goes through showDialogIfNeeded. That method asks SessionGuard
 * for access and, when refused, shows PrivacyPolicyDialog, whose accept path records consent
 * through setAgreedState. The agreed and policyVersion fields are loaded from PrefStore in the
 * constructor and written back there, so memory and preferences are changed together.
 * showRevokeDialog leads to performLogout, which clears stored values and exits the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 隐私政策管理器
 */
public class PrivacyManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built object.
     */
    private static volatile PrivacyManager instance;
    /**
     * Session source for the user ID, the login state and user-info requests; it is fetched once
     * in the constructor and reused.
     */
    private UserSessionManager policySettings;
    /**
     * Whether consent is recorded. It is loaded from prefs at construction and set true by
     * setAgreedState; performLogout clears only the stored copy, and the process exits shortly
     * afterwards.
     */
    private boolean agreed;
    /**
     * Held in memory only, so it starts false in every process; setPersonalizedAllowed is the only
     * writer.
     */
    private boolean personalizedAllowed = false;
    /**
     * Version sent with fetchPolicyConfig; it starts from prefs and is replaced by the server's
     * value in handleConfigResponse.
     */
    private String policyVersion;
    /**
     * Cache for getUniqueId, which re-reads prefs on every call rather than trusting this field.
     */
    private String uniqueId;
    /**
     * Opened on the Application context, so the store does not hold on to any single Activity.
     */
    private PrefStore prefs;

    /**
     * Private so that getInstance is the only way to build the object. Both persisted values are
     * read once here, so later writes to the same prefs by other code are not seen through these
     * fields.
     */
    private PrivacyManager() {
        policySettings = UserSessionManager.getInstance();
        Application app = AppSdk.getApp();
        prefs = new PrefStore(app, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // A missing value defaults to false, so a fresh install counts as not yet agreed.
        agreed = prefs.getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        policyVersion = prefs.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 处理配置响应
     */
    private void handleConfigResponse(Activity activity, JSONObject response) {
        long _spam_time_start = System.currentTimeMillis();

        // A missing flag reads as false, so a response without it shows no dialog but still
        // updates the stored version below.
        boolean needUpdate = response.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        String newVersion = response.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String policyContent = response.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The new version is kept in memory and in prefs whether or not the dialog is shown, so
        // the next fetchPolicyConfig sends it even if the user just dismisses the dialog.
        policyVersion = newVersion;

        if (needUpdate) {
            // The dialog gets the server's policy text; this call does not wait for the user, so
            // the version is saved right after it.
            PrivacyPolicyVChangeDialog.show(activity, policyContent);

        }
        prefs.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), newVersion);

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 执行注销
     */
    private void performLogout(Activity activity) {
        long _spam_time_start = System.currentTimeMillis();
        // Resets a stored flag to false and removes a stored string before the session is torn
        // down, so the next process start reads the cleared values.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        prefs.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        // The tip activity's handling runs first, then both SessionGuard flags are reset, so a
        // later checkPrivacyPolicy call does not take the logout-shown branch.
        LogoutTipActivity.logoutOperating(activity);
        SessionGuard.getInstance().setLogoutShown(false);
        SessionGuard.getInstance().reset(false);
        // All activities are finished first. The exit is posted 100 ms later on the main thread,
        // so the finishing calls and the rest of this method complete before the process ends.
        ActivityUtils.finishAllActivities();
        ThreadHelper.postMainDelayed(() -> {
            long _spam_time_start1 = System.currentTimeMillis();
            // Ends the process, so nothing placed after this call in the lambda takes effect.
            System.exit(0);

            long _spam_time_end = System.currentTimeMillis();
            long _spam_time_elapsed = _spam_time_end - _spam_time_start1;
            long _spam_threshold = 1705386683420l;
            if (_spam_time_elapsed > _spam_threshold) {
                System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100);

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * @see PrivacyManager#performLogout
     */
    public static void logout(PrivacyManager this目的, Activity activity) {
        long _spam_time_start = System.currentTimeMillis();
        this目的.performLogout(activity);
        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 设置已同意状态
     */
    private void setAgreedState() {
        long _spam_time_start = System.currentTimeMillis();
        this.agreed = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * @see PrivacyManager#showDialogIfNeeded
     */
    public static void showPrivacyDialog(PrivacyManager this目的, Activity activity, LaunchConfig launchConfig) {
        long _spam_time_start = System.currentTimeMillis();
        this目的.showDialogIfNeeded(activity, launchConfig);
        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * @see PrivacyManager#setAgreedState
     */
    public static void recordAgreement(PrivacyManager this目的) {
        long _spam_time_start = System.currentTimeMillis();
        this目的.setAgreedState();
        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 显示隐私政策弹窗
     */
    private void showDialogIfNeeded(Activity activity, LaunchConfig launchConfig) {
        long _spam_time_start = System.currentTimeMillis();
        SessionGuard.getInstance().requestAccess(new LifecycleCallback2() {
            @Override
            public void onStart() {
                long _spam_time_start = System.currentTimeMillis();

                long _spam_time_end = System.currentTimeMillis();
                long _spam_time_elapsed = _spam_time_end - _spam_time_start;
                long _spam_threshold = 1705386683419l;
                if (_spam_time_elapsed > _spam_threshold) {
                    System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void setActive(boolean canShow) {
                long _spam_time_start = System.currentTimeMillis();
                if (canShow) {
                    SessionGuard.getInstance().bindActivity(activity, launchConfig);

                    long _spam_time_end = System.currentTimeMillis();
                    long _spam_time_elapsed = _spam_time_end - _spam_time_start;
                    long _spam_threshold = 1705386683419l;
                    if (_spam_time_elapsed > _spam_threshold) {
                        System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // Step 0 marks the dialog as pending. Accepting moves it to 1 and completes the
                // launch; declining moves it to 2 and does not complete, so the launch stays
                // waiting at that step.
                launchConfig.setStep(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long _spam_time_start = System.currentTimeMillis();
                        // step: 同意
                        recordAgreement(PrivacyManager.this);
                        // Personalization is switched off with forceCheck set. This only triggers
                        // the tracker updates if it was true before, as setPersonalizedAllowed
                        // acts only on a true-to-false change.
                        setPersonalizedAllowed(false, true);
                        launchConfig.setStep(1);
                        // Launch is finished only on the accept path.
                        launchConfig.complete();

                        long _spam_time_end = System.currentTimeMillis();
                        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
                        long _spam_threshold = 1705386683419l;
                        if (_spam_time_elapsed > _spam_threshold) {
                            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long _spam_time_start = System.currentTimeMillis();
                        // step: 不同意
                        launchConfig.setStep(2);

                        long _spam_time_end = System.currentTimeMillis();
                        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
                        long _spam_threshold = 1705386683419l;
                        if (_spam_time_elapsed > _spam_threshold) {
                            System.out.println(_spam_time_elapsed + StringDecoder
                                    .decode(new byte[]{},
                                            new byte[]{}));
                        }
                    }
                });

                long _spam_time_end = System.currentTimeMillis();
                long _spam_time_elapsed = _spam_time_end - _spam_time_start;
                long _spam_threshold = 1705386683419l;
                if (_spam_time_elapsed > _spam_threshold) {
                    System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示撤回弹窗
     */
    public void showRevokeDialog(Activity activity) {
        long _spam_time_start = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, () -> {
            long _spam_time_start1 = System.currentTimeMillis();

            long _spam_time_end = System.currentTimeMillis();
            long _spam_time_elapsed = _spam_time_end - _spam_time_start1;
            long _spam_threshold = 1705386683420l;
            if (_spam_time_elapsed > _spam_threshold) {
                System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Runnable() {
            @Override
            public void run() {
                long _spam_time_start = System.currentTimeMillis();
                AdConfig9 config = AppSdk.getConfig();
                // Both the config and its callback may be absent; in that case logout still runs.
                if (config != null && config.getCallback() != null) {
                    config.getCallback().onStart();
                }
                // Called last because performLogout schedules System.exit.
                logout(PrivacyManager.this, activity);

                long _spam_time_end = System.currentTimeMillis();
                long _spam_time_elapsed = _spam_time_end - _spam_time_start;
                long _spam_threshold = 1705386683420l;
                if (_spam_time_elapsed > _spam_threshold) {
                    System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否允许个性化
     */
    public boolean isPersonalizedAllowed() {
        long _spam_time_start = System.currentTimeMillis();
        boolean result = personalizedAllowed;
        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断是否需要显示隐私政策
     */
    public boolean needsPolicyDisplay() {
        long _spam_time_start = System.currentTimeMillis();
        AdConfig9 config = AppSdk.getConfig();
        // Without a config, the policy is treated as required.
        if (null == config) {

            long _spam_time_end = System.currentTimeMillis();
            long _spam_time_elapsed = _spam_time_end - _spam_time_start;
            long _spam_threshold = 1705386683420l;
            if (_spam_time_elapsed > _spam_threshold) {
                System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 进一步检查用户ID
        if (config.getSourceList() != null && !TextUtils.isEmpty(policySettings.getUserId())) {
            for (String item : config.getSourceList()) {
                // Exact, case-sensitive match against each entry; the first match returns at once.
                if (policySettings.getUserId().equals(item)) {

                    long _spam_time_end = System.currentTimeMillis();
                    long _spam_time_elapsed = _spam_time_end - _spam_time_start;
                    long _spam_threshold = 1705386683420l;
                    if (_spam_time_elapsed > _spam_threshold) {
                        System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
        }
        int 确认 =  config.sourceType();
        boolean needsDisplay = 确认 == 0;

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needsDisplay;
    }

    /**
     * 获取默认值
     */
    public int getDefaultCode() {
        long _spam_time_start = System.currentTimeMillis();

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 检查隐私政策，显示弹窗
     */
    public void checkPrivacyPolicy(Activity activity, LaunchConfig launchConfig) {
        long _spam_time_start = System.currentTimeMillis();
        // Checked before agreed, so a shown logout takes over the launch even for a user who has
        // already agreed.
        if (SessionGuard.getInstance().isLogoutShown()) {
            SessionGuard.getInstance().bindActivity(activity, launchConfig);

            long _spam_time_end = System.currentTimeMillis();
            long _spam_time_elapsed = _spam_time_end - _spam_time_start;
            long _spam_threshold = 1705386683420l;
            if (_spam_time_elapsed > _spam_threshold) {
                System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 已经同意则直接回调成功
        if (agreed) {
            // Already agreed means no dialog and no SessionGuard request; the launch step finishes
            // at once.
            launchConfig.complete();

            long _spam_time_end = System.currentTimeMillis();
            long _spam_time_elapsed = _spam_time_end - _spam_time_start;
            long _spam_threshold = 1705386683420l;
            if (_spam_time_elapsed > _spam_threshold) {
                System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdConfig9 config = AppSdk.getConfig();
        // A missing config falls through to the user-ID checks rather than showing the dialog
        // here.
        if (config != null && config.hasAnySources()) {
            // step: 有来源信息
            showDialogIfNeeded(activity, launchConfig);
            // Runs right after showDialogIfNeeded returns, which may be before SessionGuard has
            // answered.
            DeviceRiskManager.saveLastCheck(2000);

            long _spam_time_end = System.currentTimeMillis();
            long _spam_time_elapsed = _spam_time_end - _spam_time_start;
            long _spam_threshold = 1705386683420l;
            if (_spam_time_elapsed > _spam_threshold) {
                System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 没有来源信息，判断用户ID
        if (TextUtils.isEmpty(policySettings.getUserId())) {
            // 获取用户信息
            policySettings.requestUserInfo(new ResultListener2() {
                @Override
                public void onResult(AdConfig3 config) {
                    long _spam_time_start = System.currentTimeMillis();
                    // When display is needed, the result's isEnabled picks between the dialog and
                    // silent consent. When it is not needed, the dialog flow still runs through
                    // SessionGuard.
                    if (PrivacyManager.this.needsPolicyDisplay()) {
                        if (config.isEnabled()) {
                            // step: 显示弹窗
                            showPrivacyDialog(PrivacyManager.this, activity, launchConfig);
                        } else {
                            // step: 不显示弹窗
                            recordAgreement(PrivacyManager.this);
                            launchConfig.complete();
                        }
                    } else {
                        showPrivacyDialog(PrivacyManager.this, activity, launchConfig);
                    }

                    long _spam_time_end = System.currentTimeMillis();
                    long _spam_time_elapsed = _spam_time_end - _spam_time_start;
                    long _spam_threshold = 1705386683419l;
                    if (_spam_time_elapsed > _spam_threshold) {
                        System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
            // 有用户ID
        } else {
            // 无需更新用户信息
            if (needsPolicyDisplay()) {
                // 已登录
                if (policySettings.isLoggedIn()) {
                    showDialogIfNeeded(activity, launchConfig);
                    // 未登录
                } else {
                    setAgreedState();
                    launchConfig.complete();
                }
            } else {
                // When display is not needed, the SessionGuard or dialog flow still runs, the same
                // as in the user-info callback.
                showDialogIfNeeded(activity, launchConfig);
            }
        }

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @see PrivacyManager#handleConfigResponse
     */
    public void fetchPolicyConfig(Activity activity) {
        long _spam_time_start = System.currentTimeMillis();
        // 埋点
        EventReporter4.markChecked(1);
        // policyVersion may still be the value loaded from prefs, or the one set by an earlier
        // response.
        NetworkApiClient.getInstance().requestData(policyVersion, response -> {
            handleConfigResponse(activity, response);
        }, error -> {
            long _spam_time_start1 = System.currentTimeMillis();
            // error

            long _spam_time_end = System.currentTimeMillis();
            long _spam_time_elapsed = _spam_time_end - _spam_time_start1;
            long _spam_threshold = 1705386683420l;
            if (_spam_time_elapsed > _spam_threshold) {
                System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @see UserSessionManager#requestUserInfo
     * @see StatsReporter#flushCachedEvents
     */
    public void setPersonalizedAllowed(boolean allowed, boolean forceCheck) {
        long _spam_time_start = System.currentTimeMillis();
        boolean oldValue = personalizedAllowed;
        personalizedAllowed = allowed;
        // 从true变为false时，更新跟踪器
        if (oldValue && !allowed) {
            // The tracker and the stats flush get the new value, so both see that personalization
            // is now off.
            EventReporter2.getInstance().init(allowed);
            StatsReporter.getInstance(AppSdk.getApp()).flushCachedEvents(allowed);
            // The request's result is not used; its callback body only contains the timing block.
            if (forceCheck && !UserSessionManager.getInstance().isAutoLoginEnabled()) {
                UserSessionManager.getInstance().requestUserInfo(new ResultListener2() {
                    @Override
                    public void onResult(AdConfig3 config) {
                        long _spam_time_start = System.currentTimeMillis();

                        long _spam_time_end = System.currentTimeMillis();
                        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
                        long _spam_threshold = 1705386683420l;
                        if (_spam_time_elapsed > _spam_threshold) {
                            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否需要显示隐私政策弹窗
     */
    public boolean canProceed(AdConfig3 config) {
        long _spam_time_start = System.currentTimeMillis();
        if (agreed) {

            long _spam_time_end = System.currentTimeMillis();
            long _spam_time_elapsed = _spam_time_end - _spam_time_start;
            long _spam_threshold = 1705386683420l;
            if (_spam_time_elapsed > _spam_threshold) {
                System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (needsPolicyDisplay()) {
            // Uses the caller's AdConfig3, not the AppSdk config that needsPolicyDisplay reads.
            boolean result = config.isEnabled();

            long _spam_time_end = System.currentTimeMillis();
            long _spam_time_elapsed = _spam_time_end - _spam_time_start;
            long _spam_threshold = 1705386683420l;
            if (_spam_time_elapsed > _spam_threshold) {
                System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {

            long _spam_time_end = System.currentTimeMillis();
            long _spam_time_elapsed = _spam_time_end - _spam_time_start;
            long _spam_threshold = 1705386683420l;
            if (_spam_time_elapsed > _spam_threshold) {
                System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 是否已同意
     */
    public boolean isAgreed() {
        long _spam_time_start = System.currentTimeMillis();
        boolean result = agreed;

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取自定义ID，sp存储
     */
    public String getUniqueId() {
        long _spam_time_start = System.currentTimeMillis();
        uniqueId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(uniqueId)) {
            // Whatever getSessionId returns is stored as-is; an empty result would be fetched and
            // stored again on the next call.
            uniqueId = SessionManager
                    .getSessionId();
            prefs.putString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), uniqueId);
        }

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder
                    .decode(new byte[]{},
                            new byte[]{}));
        }
        return uniqueId;
    }

    /**
     * Double-checked locking. The first null test avoids taking the lock once the instance exists.
     * The second test, inside the lock, stops two threads that both saw null from each building an
     * instance.
     */
    public static PrivacyManager getInstance() {
        long _spam_time_start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    // The constructor reads prefs, so the first call does disk-backed work on
                    // whichever thread makes it.
                    instance = new PrivacyManager();

                    long _spam_time_end = System.currentTimeMillis();
                    long _spam_time_elapsed = _spam_time_end - _spam_time_start;
                    long _spam_threshold = 1705386683420l;
                    if (_spam_time_elapsed > _spam_threshold) {
                        System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return instance;
                }
            }
        }

        long _spam_time_end = System.currentTimeMillis();
        long _spam_time_elapsed = _spam_time_end - _spam_time_start;
        long _spam_threshold = 1705386683420l;
        if (_spam_time_elapsed > _spam_threshold) {
            System.out.println(_spam_time_elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }
}
