/*
 * Shows a non-cancelable notice that locating failed. Its message depends on whether the device's
 * location service is on, and its single retry button reports to a LocateFailureCallback and then
 * closes the dialog.
 */
package com.syvetor.step.location.dialog;

import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.step.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringDecoder;

/**
 * 定位失败对话框
 */
public class WeatherLocateFailureDialog extends AnimationDialog {

	private TextView contentTv;
	private TextView touchRetryTv;
	private Context mContext;

	public WeatherLocateFailureDialog(@NonNull Context context, LocateFailureCallback locateFailureCallback) {
		super(context);
		this.mContext = context;
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		this.locateFailureCallback = locateFailureCallback;
	}

	@Override
	public int getLayoutResource() {
		return R.layout.weather_locate_failure_dialog;
	}

	@Override
	public void init() {
		initView();
	}		
	
	private void initView(){
		contentTv = this.findViewById(R.id.content_tv);
        touchRetryTv = this.findViewById(R.id.touch_retry_tv);
        if (touchRetryTv != null) {
            touchRetryTv.setOnClickListener(view -> {
				if(getLocateFailureCallback() != null){
					getLocateFailureCallback().onRetry();
				}
                // Dismisses after onRetry. Back and outside touches were disabled in the
                // constructor, so within this class the dialog closes only here.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
		// The service state is read only once, at init, so switching location on or off while the
		// dialog is open leaves the message unchanged.
		setContent();
	}

	/**
	 * 判断设备是否开启位置服务
	 */
	public static boolean isLocServiceEnable(Context context) {
		// Queries a single provider, so the result reflects that provider's setting only.
		LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		boolean enabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (enabled) {
			return true;
		}
		return false;
	}

	private void setContent(){
		if(isLocServiceEnable(mContext)){
			contentTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}else{
			contentTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private LocateFailureCallback locateFailureCallback;

    public LocateFailureCallback getLocateFailureCallback() {
        return locateFailureCallback;
    }

    public interface LocateFailureCallback{
        public void onRetry();
    }

}
