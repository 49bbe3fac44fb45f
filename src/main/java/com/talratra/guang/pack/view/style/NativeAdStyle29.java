/*
 * Adds one small line of text under a template native ad view and keeps it in step with four
 * optional values. Each setter stores its value and then rebuilds the whole line from all four.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.NativeAdTemplateView;

/**
 * 原生广告样式 29：模板样式下方加一行下载类广告的合规信息（应用版本、开发者、隐私协议、权限说明）。
 */
public class NativeAdStyle29 extends NativeAdTemplateView {
    /**
     * Added as the last child of rootView, which the parent class supplies, at 10 sp.
     */
    private final TextView miitInfoView;
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
        miitInfoView = new TextView(context);
        miitInfoView.setTextSize(10);
        rootView.addView(miitInfoView);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        refresh();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        refresh();
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        refresh();
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        refresh();
    }

    /**
     * The line is rebuilt from all four fields each time, so the order of the setters does not
     * matter. With only a version of 1.2 and a developer name X set, the line reads as the version
     * label with 1.2, a bar, then the developer label with X.
     */
    private void refresh() {
        StringBuilder text = new StringBuilder();
        append(text, "版本 ", versionName);
        append(text, "开发者 ", authorName);
        append(text, "隐私协议 ", privacyAgreement);
        append(text, "权限 ", permissionsUrl);
        miitInfoView.setText(text);
    }

    /**
     * Skips a null or empty value together with its label, and adds the separator only between
     * entries, so the line never has a leading or trailing bar. When all four values are empty,
     * the text is empty.
     */
    private static void append(StringBuilder text, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (text.length() > 0) {
                text.append(" | ");
            }
            text.append(label).append(value);
        }
    }
}
