/*
 * Shows the first, non-cancelable request for location permission, with an icon, a partly coloured
 * title and a content text, and forwards the user's choice to an OpenPermissionCallback. init
 * finds the views, styles them, then attaches listeners. The styling step dereferences
 * permissionIv and contentTv, which the first step finds.
 */
package com.syvetor.step.location.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.step.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringDecoder;

/**
 * 请求权限对话窗口
 */
public class WeatherRequestPermissionDialog extends AnimationDialog {

	private TextView openTv;
	private TextView cancelTv;
	private TextView titleTv;
	private SpannableString titleSpannableStr;
	private TextView contentTv;
	private ImageView permissionIv;

	public WeatherRequestPermissionDialog(@NonNull Context context, OpenPermissionCallback openPermissionCallback) {
		super(context);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		this.openPermissionCallback = openPermissionCallback;
	}

	@Override
	public int getLayoutResource() {
		return R.layout.weather_request_permission_dialog;
	}

	@Override
	public void init() {
		initView();
		initTypeStyle();
		initListener();
	}
	
	private void initView(){
		openTv = this.findViewById(R.id.open_tv);
        cancelTv = this.findViewById(R.id.cancel_tv);
        titleTv = this.findViewById(R.id.permission_title_tv);
        contentTv = this.findViewById(R.id.permission_content_tv);
        permissionIv = this.findViewById(R.id.permission_iv);
	}
	
	private void initTypeStyle(){
		permissionIv.setImageResource(R.drawable.weather_locate_icon);
        titleSpannableStr = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		contentTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (titleTv != null) {
			ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
			// Colours the characters at indices 3 to 6, so the title must be at least seven
			// characters long or setSpan throws an IndexOutOfBoundsException.
			titleSpannableStr.setSpan(span, 3, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			titleTv.setText(titleSpannableStr);
		}
	}

	public interface OpenPermissionCallback{
        public void onOpen();
        public void onCancel();
    }
	 
	private void initListener(){
		if (openTv != null) {
			openTv.setOnClickListener(view -> {
                // Open dismisses before calling onOpen, the reverse of cancel's order, so code in
                // onOpen runs with the dialog already closing.
                dismiss();
                if (openPermissionCallback != null) {
                    openPermissionCallback.onOpen();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
			});
		}
        if (cancelTv != null) {
            cancelTv.setOnClickListener(view -> {
                // A null callback, from the constructor or the setter, makes both buttons only
                // dismiss the dialog and record the click.
                if (openPermissionCallback != null) {
                    openPermissionCallback.onCancel();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
	}

	private OpenPermissionCallback openPermissionCallback;

    /**
     * Returns the callback the buttons will use. The setter may replace it at any time before a
     * click, because the listeners read the field when clicked.
     */
    public OpenPermissionCallback getOpenPermissionCallback() {
        return openPermissionCallback;
    }

    public void setOpenPermissionCallback(OpenPermissionCallback openPermissionCallback) {
        this.openPermissionCallback = openPermissionCallback;
    }
}
