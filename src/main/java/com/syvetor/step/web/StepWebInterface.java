/*
 * Gives the JavaScript in a DSBridge DWebView access to battery state, location, step counts,
 * shake detection, vibration and push data. Asynchronous methods reply through CompletionHandler:
 * complete() sends a single answer, and setProgressData() keeps streaming for battery, live steps
 * and shakes. Replies are JSON strings from org.json or fastjson, with a status field of 1 on
 * success and 0 on failure. Between onCreate and onDestroy the object keeps the DWebView and stays
 * registered with EventBus, so push events reach the page as evaluated script.
 */
package com.syvetor.step.web;

import android.os.Vibrator;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.step.location.AddressBean;
import com.syvetor.step.location.LocationCenter;
import com.syvetor.step.step.StepCounterService;
import com.syvetor.step.step.StepServiceData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.BatteryMonitor;
import unnamed.InjectJSContainer;
import unnamed.PushEvent;
import unnamed.PushInfoStore;
import unnamed.SettingsStore;
import unnamed.ShakeDetector;
import unnamed.StepUploader;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import unnamed.LocationCallback;
import unnamed.WebViewLifecycle;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class StepWebInterface implements WebViewLifecycle {

    private static final String METHOD_ON_PUSH_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set in onCreate before EventBus registration; handlePushEvent dereferences it, so push
     * delivery relies on that order.
     */
    private DWebView dWebView;
    /**
     * Created on the first registerShakeListener call and reused after that;
     * unregisterShakeListener only stops it.
     */
    private ShakeDetector shake;

    @JavascriptInterface
    public void addBatteryStateListener(JSONObject args, final CompletionHandler handler) {
        // Registration is moved to the main thread because JavaScript-interface methods are
        // invoked on a bridge thread; each call adds one more listener.
        ThreadUtils2.runOnMainImmediately(() -> {
            BatteryMonitor
                    .getInstance()
                    .addListener(new BatteryMonitor.BatteryStateListener() {
                        @Override
                        public void onBatteryStateChanged(BatteryMonitor.BatteryState stateLevelBean) {
                            // Each battery state change is pushed as a progress update, serialized
                            // by fastjson.
                            handler.setProgressData(JSON.toJSONString(stateLevelBean));
                        }
                    });
        });
    }

    @JavascriptInterface
    public void autoLocate(final JSONObject args, final CompletionHandler handler) {
        // When a key is missing, simpleMode defaults to true and needGPS to false.
        boolean simpleMode = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        boolean needGPS = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The request is tied to whichever Activity is on top at call time.
        LocationCenter.Companion.getInstance().requestLocation(
                ActivityUtils.getTopActivity(),
                simpleMode, needGPS, new LocationCallback() {
                    @Override
                    public void onAddressReceived(AddressBean addressBean) {
                        try {
                            JSONObject result = new JSONObject();
                            // On success the reply has status 1 and the address; the address is
                            // re-parsed from fastjson text so it nests as an object, not an
                            // escaped string.
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    new JSONObject(JSON.toJSONString(addressBean)));
                            handler.complete(result.toString());
                        } catch (JSONException ignored) {
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        try {
                            JSONObject result = new JSONObject();
                            // On failure the reply has status 0 and the numeric error code.
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
                            handler.complete(result.toString());
                        } catch (JSONException ignored) {
                        }
                    }
                });
    }

    @JavascriptInterface
    public long getBatteryTime(JSONObject args) {
        // Answers synchronously with the return value, without a CompletionHandler.
        return BatteryMonitor.getInstance().getChargeTime();
    }

    /**
     * 实时更新步数
     */
    @JavascriptInterface
    public void getCurrentStep(JSONObject args, final CompletionHandler handler) {
        // Every step change is streamed with setProgressData; if building the JSON fails, that
        // update is dropped silently.
        StepCounterService.Companion.getInstance().startStepCounter(new StepCounterService.OnStepChangeListener() {
            @Override
            public void onChangeStepCounter(int currentStep) {
                try {
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentStep);
                    handler.setProgressData(result.toString());
                } catch (JSONException e) {

                }
            }
        });
    }

    @JavascriptInterface
    public boolean getFirstActivation(JSONObject args) {
        return SettingsStore.getInstance().hasValidStoredValue();
    }

    /**
     * 获取本地步数数据
     */
    @JavascriptInterface
    public void getLocalStepData(final JSONObject args, final CompletionHandler handler) {
        StepCounterService.Companion.getInstance().getStepServiceData(new StepCounterService.OnStepDataListener() {
            @Override
            public void onStepDataChanged(StepServiceData stepServiceData) {
                // A single reply carrying the whole StepServiceData serialized by fastjson.
                handler.complete(JSON.toJSONString(stepServiceData));
            }
        });
    }

    @JavascriptInterface
    public String getPushInfo(JSONObject args) {
        return PushInfoStore.getInstance().takePushInfo();
    }

    /**
     * MAIN delivery runs evaluateJavascript on the UI thread, which WebView calls require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushEvent event) {
        // Null events and empty payloads are ignored; text that is not valid JSON is caught below
        // and only logged.
        if (event == null) {
            return;
        }
        String pushInfo = event.getPushInfo();
        if (TextUtils.isEmpty(pushInfo)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(pushInfo);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject;
            // The parsed object is re-serialized by JSONObject.toString and placed between two
            // script fragments, so only well-formed JSON text is embedded in the script.
            dWebView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + jsonObject + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(DWebView dWebView, InjectJSContainer injectJSContainer) {
        this.dWebView = dWebView;
        // Registered only after dWebView is stored, so no event reaches handlePushEvent while it
        // is still null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(DWebView dWebView) {
        // Unregistering stops events from reaching a WebView that is being torn down.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 摇一摇监听
     */
    @JavascriptInterface
    public void registerShakeListener(JSONObject args, final CompletionHandler handler) {
        if (shake == null) {
            shake = new ShakeDetector();
        }
        shake.start(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake() {
                try {
                    JSONObject result = new JSONObject();
                    // Each shake streams a status of 1; the listener stays active until
                    // unregisterShakeListener.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    handler.setProgressData(result.toString());
                } catch (JSONException ignored) {
                }
            }
        });
    }

    @JavascriptInterface
    public void resetBatteryTime(JSONObject args) {
        // Runs without a reply to the page.
        BatteryMonitor.getInstance().resetChargeTimeAsync();
    }

    @JavascriptInterface
    public void unregisterShakeListener(JSONObject args) {
        // Nothing to stop if no listener was ever registered.
        if (shake == null) {
            return;
        }
        shake.stop();
    }

    /**
     * 上传实时步数
     */
    @JavascriptInterface
    public void uploadCurrentStep(JSONObject args, final CompletionHandler handler) {
        StepCounterService.Companion.getInstance().getStepServiceData(new StepCounterService.OnStepDataListener() {
            @Override
            public void onStepDataChanged(StepServiceData stepData) {
                try {
                    // Today's and total counts are read once and uploaded; a success reply gives
                    // status 1, while an upload error or any exception thrown here gives status 0
                    // and the message.
                    long todayStep = stepData.getTodayStep();
                    long totalStep = stepData.getTotalStep();
                    StepUploader.getInstance().uploadProgress(todayStep, totalStep, back -> {
                        try {
                            JSONObject result = new JSONObject();
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                            handler.complete(result.toString());
                        } catch (JSONException ignored) {
                        }
                    }, error -> {
                        try {
                            JSONObject result = new JSONObject();
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                            handler.complete(result.toString());
                        } catch (JSONException ignored) {
                        }

                    });

                } catch (Exception e) {
                    try {
                        JSONObject result = new JSONObject();
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                        handler.complete(result.toString());
                    } catch (JSONException ignored) {

                    }
                }
            }
        });
        StepCounterService.Companion.getInstance().getCurrentStep(step -> {

        });
    }

    @JavascriptInterface
    public void vibrate(JSONObject args) {
        // Duration in milliseconds, 200 when the key is missing; the int is widened for
        // Vibrator.vibrate(long).
        int time = args.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 200);
        Vibrator vibrator = (Vibrator) AppHelper.getApplication().
                getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrator.vibrate(time);
    }
}
