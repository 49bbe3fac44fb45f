/*
 * Adds no behaviour of its own; both constructors forward to DWebView, and the attribute one is
 * used for XML inflation.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * 应用内网页使用的 WebView：DSBridge 的 DWebView
 */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
