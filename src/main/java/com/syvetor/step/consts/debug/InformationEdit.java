/*
 * Builds the debug settings model for the step feature and keeps the few values it edits in
 * MediaStoreSettings. buildDebugModel creates seven items: edit fields, buttons and a switch.
 * Their callbacks validate input, start StepUploader uploads, read the current count from
 * StepCounterService, request a location, or open StepDebugInformationActivity, and the method
 * appends all seven to one DebugModel. The switch and the step-delta field share state with the
 * static load/save helpers below, which read and write string properties under keys produced by
 * StringDecoder.decode. Both items read their initial values through those helpers each time
 * buildDebugModel runs.
 */
package com.syvetor.step.consts.debug;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.step.location.AddressBean;
import com.syvetor.step.location.LocationCenter;
import com.syvetor.step.step.StepCounterService;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;
import unnamed.StringDecoder;
import unnamed.LocationCallback;
import unnamed.MediaStoreSettings;
import unnamed.StepUploader;
import unnamed.ToastUtils2;

/**
 * Has only static members, so callers use buildDebugModel and the setting helpers without creating
 * an instance.
 */
public class InformationEdit {

    private static final String debugTitle = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String debugHint = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String debugSubtitle = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Each call creates new item instances and a new DebugModel bound to the application context
     * from AppHelper rather than to an Activity.
     */
    public static DebugModel buildDebugModel() {
        // Unlike debugStepDelta below, the first constructor argument here is empty rather than a
        // stored value, and an accepted entry is sent straight to the uploader instead of being
        // saved.
        DebugModelItem stepAmountSetting = DebugModelItemEditFac.
                createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        "",
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}
                        )
                ) {

                    @Override
                    public boolean onChangeValue(final Context context, String newValue) {
                        // Empty input skips validation and upload but still returns true, so the
                        // edit is accepted with no side effects.
                        if (!TextUtils.isEmpty(newValue)) {
                            //手动修改步数-step-uploader

                            try {
                                // Used only as a check. Text such as "12a", or a number beyond int
                                // range such as "3000000000", throws here, which shows a toast and
                                // returns false to reject the edit.
                                Integer.parseInt(newValue);

                            } catch (NumberFormatException e) {
                                ToastUtils2.showMessage(context, StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                                );
                                return false;
                            }

                            try {
                                // Parsed again for use. For example "500" passes 500 as both
                                // progress arguments, and the success callback shows a toast,
                                // while the error callback shows a toast with the exception
                                // message appended.
                                int curStep = Integer.parseInt(newValue);
                                StepUploader.getInstance().uploadProgress(curStep, curStep,
                                        response -> ToastUtils2.showMessage(context, StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{})
                                        ),
                                        error -> ToastUtils2.showMessage(context, StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}) + error.getMessage()
                                        ));
                            } catch (Exception e) {
                                // A failure while starting the upload is only logged, and the edit
                                // is still accepted through the return below.
                                e.printStackTrace();
                            }
                        }


                        return true;
                    }
                });


        // 上传当前步数的按钮
        DebugModelItem getSportStatus = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        ) {
            // The upload starts inside the getCurrentStep callback, so it uses whatever value that
            // callback delivers rather than anything read at click time.
            @Override
            public void onClick(Context context) {
                // 获取当前步数
                StepCounterService.Companion.getInstance().getCurrentStep(step -> {
                    try {
                        // Held as a long and passed as both progress arguments, the same pairing
                        // the manual step item uses.
                        long curStep = step;
                        StepUploader.getInstance().uploadProgress(curStep, curStep, response -> {
                            // 结果未使用
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }, error -> {
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{});
                            String message = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{})
                                    + error.getMessage();
                        });
                    } catch (Exception e) {
                        // 忽略上传异常
                    }
                });


            }
        });


        // 上传状态
        DebugModelItem getStatus = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            // The title and default text come from StringDecoder.decode. onChangeValue ignores the
            // entered text and only triggers a state upload.
            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }


            @Override
            public boolean onChangeValue(Context context, String newValue) {
                // Any entry, including empty text, starts uploadState. An exception thrown while
                // starting it is caught and dropped, so this method returns true on every path
                // shown.
                try {
                    StepUploader.getInstance().uploadState(response -> {
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{});
                        String message = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})
                                + response.toString();
                    }, error -> {
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{});
                        String message = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})
                                + error.getMessage();
                    });
                } catch (Exception e) {
                    // 忽略上传异常
                }
                return true;
            }
        });


        DebugModelItem stepDebugInformation = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        ) {
            @Override
            public void onClick(Context context) {
                // Starts the screen that hosts StepMainFragment, using the context the debug item
                // passes in.
                StepDebugInformationActivity.start(context);
            }
        });


        // 布尔开关设置
        DebugModelItem debugOnOpen = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }


            @Override
            public boolean defaultValue() {
                // The switch starts from the persisted value, read again on every model build.
                return loadBooleanSetting();
            }

            @Override
            public void onChangeValue(final Context context, final boolean isOpen) {
                // Stores the text "true" or "false", which loadBooleanSetting turns back into a
                // boolean with Boolean.parseBoolean.
                saveBooleanSetting(Boolean.toString(isOpen));
                // 弹出 Toast 提示
                ToastUtils2.showMessage(context, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }

            @Override
            public boolean canClick() {
                // No condition disables the switch.
                return true;
            }
        });


        // The field is prefilled with loadSavedInt's result, which is 0 when the stored text is
        // not an int.
        DebugModelItem debugStepDelta = DebugModelItemEditFac.
                createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        String.valueOf(loadSavedInt()),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})
                ) {

                    @Override
                    public boolean onChangeValue(final Context context, String newValue) {
                        if (!TextUtils.isEmpty(newValue)) {
                            //保存步数增量

                            try {
                                // Only text that parses as a long is saved, and it is stored
                                // unchanged. Anything else shows a toast and returns false,
                                // rejecting the edit. Empty input saves nothing and is accepted.
                                Long.parseLong(newValue);
                                saveStepAddition(newValue);
                            } catch (NumberFormatException e) {
                                ToastUtils2.showMessage(context, StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                                );
                                return false;
                            }
                        }
                        return true;
                    }
                });


        DebugModelItem myLocationDebug = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        ) {
            @Override
            public void onClick(Context context) {
                // Asks LocationCenter for a location on behalf of the current top activity. A
                // received address is shown as its fastjson string form, and a failure is shown as
                // a toast with the numeric error code appended.
                LocationCenter.Companion.getInstance().requestLocation(ActivityUtils.getTopActivity(), true, true, new LocationCallback(){
                    @Override
                    public void onAddressReceived(AddressBean addressBean) {
                        ToastUtils.showShort(JSON.toJSONString(addressBean));
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                                new byte[]{}) + errorCode);
                    }
                });
            }
        });




        // The items are appended in this order, which differs from the order in which they are
        // built above.
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(stepAmountSetting)
                .appendItem(debugStepDelta)
                .appendItem(getSportStatus)
                .appendItem(getStatus)
                .appendItem(debugOnOpen)
                .appendItem(myLocationDebug)
                .appendItem(stepDebugInformation);

    }


    /**
     * Reads a stored property, using the decoded default when it is absent, and parses it as an
     * int. If the text is not a valid int, the stack trace is printed and 0 is returned instead of
     * throwing.
     */
    public static int loadSavedInt() {
        try {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String defValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            String saved = MediaStoreSettings.getInstance().getProperty(key, defValue);
            return Integer.parseInt(saved);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Public entry point that only delegates to storeBooleanString. Any string is stored as given.
     */
    public static void saveBooleanSetting(String openLogic) {
        storeBooleanString(openLogic);
    }

    // 读取布尔值设置
    public static boolean loadBooleanSetting() {
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String defValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        String saved = MediaStoreSettings.getInstance().getProperty(key, defValue);
        // Boolean.parseBoolean yields true only for "true" in any letter case. Any other stored or
        // default text, including null, gives false.
        return Boolean.parseBoolean(saved);
    }

    // 保存字符串为布尔值设置
    private static void storeBooleanString(String openLogic) {
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        MediaStoreSettings.getInstance().putProperty(key, openLogic);
    }

    /**
     * Public entry point that delegates to storeStepAddition, the same pattern as
     * saveBooleanSetting.
     */
    public static void saveStepAddition(String newValue) {
        storeStepAddition(newValue);
    }

    private static void storeStepAddition(String newValue) {
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // String.valueOf keeps a non-null string unchanged. A null argument would be stored as the
        // text "null".
        MediaStoreSettings.getInstance().putProperty(key, String.valueOf(newValue));
    }


}
