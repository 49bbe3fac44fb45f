/*
 * Shows a non-cancelable prompt asking the user a second time for location access, with an icon, a
 * partly coloured title, a reason text and, when needGlide is set, an extra guide text naming the
 * app. init fills the views in initView, styles them in initTypeStyle, then attaches click
 * handlers in initListener, and the later steps use the views found by the first. The open and
 * cancel buttons report to an AgainPermissionCallback, and needGlide decides both the open
 * button's label and whether pressing it closes the dialog.
 */
package com.syvetor.step.location.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.step.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringDecoder;

/**
 * 再次请求对话框
 */
public class WeatherAgainPermissionDialog extends AnimationDialog {

	private TextView openTv;
	private TextView cancelTv;
	private TextView titleTv;
	private SpannableString titleSpannableStr;
	private TextView permissionContentTv;
	private ImageView permissionIconIv;
	private TextView permissionReasonTv;
	private TextView permissionGlideTv;

	/**
	 * Fixed at construction. It chooses the open label, shows or hides the guide text, and keeps
	 * the dialog open after open is pressed.
	 */
	private final boolean needGlide;

	public WeatherAgainPermissionDialog(@NonNull Context context, boolean needGlide, AgainPermissionCallback againPermissionCallback) {
		super(context);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		this.needGlide = needGlide;
		mAgainPermissionCallback = againPermissionCallback;
	}

	@Override
	public int getLayoutResource() {
		return R.layout.weather_again_permission_dialog;
	}

	@Override
	public void init() {
		initView();
		initTypeStyle();
		initListener();
	}
	
	private void initView(){
		openTv = this.findViewById(R.id.open_tv);
		openTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cancelTv = this.findViewById(R.id.cancel_tv);
        cancelTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        titleTv = this.findViewById(R.id.permission_title_tv);
        titleTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionContentTv = this.findViewById(R.id.permission_content_tv);
        permissionContentTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionIconIv = this.findViewById(R.id.permission_icon_iv);
        permissionReasonTv = findViewById(R.id.permission_reason_tv);
        permissionGlideTv = findViewById(R.id.permission_glide_tv);

        if(needGlide){
			openTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}else{
			openTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	private void initTypeStyle(){
        titleSpannableStr = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionIconIv.setImageResource(R.drawable.weather_location_blue);
        permissionReasonTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (titleTv != null) {
			ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
			// Colours the characters at indices 2 to 5 (end index 6 is exclusive), so the title
			// must be at least six characters long or setSpan throws.
			titleSpannableStr.setSpan(span, 2, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			titleTv.setText(titleSpannableStr);
		}
		if(needGlide){
			String content = StringDecoder.decode(new byte[]{}, new byte[]{});
			// The format string takes two arguments in this order: the app name from resources,
			// then content.
			permissionGlideTv.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), permissionGlideTv.getResources().getString(R.string.app_name), content));
			permissionGlideTv.setVisibility(View.VISIBLE);
		}else{
			permissionGlideTv.setVisibility(View.GONE);
		}
	}
	 
	private void initListener(){
		if (openTv != null) {
			openTv.setOnClickListener(view -> {
                if (mAgainPermissionCallback != null) {
                    mAgainPermissionCallback.onOpen();
                }
				// With needGlide set, the dialog stays showing after onOpen, and only cancel
				// closes it.
				if(!needGlide){
					dismiss();
				}
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
			});
		}
        if (cancelTv != null) {
            cancelTv.setOnClickListener(view -> {
                if (mAgainPermissionCallback != null) {
                    mAgainPermissionCallback.onCancel();
                }
                // Cancel reports onCancel before dismissing, whatever needGlide is.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
	}

    private AgainPermissionCallback mAgainPermissionCallback;


    /**
     * Replaces the callback passed to the constructor. The listeners read the field at click time,
     * and a null callback makes both buttons skip the report.
     */
    public void setAgainPermissionCallback(AgainPermissionCallback againPermissionCallback) {
		this.mAgainPermissionCallback = againPermissionCallback;
    }

    public interface AgainPermissionCallback{
        public void onOpen();
        public void onCancel();
    }
}
