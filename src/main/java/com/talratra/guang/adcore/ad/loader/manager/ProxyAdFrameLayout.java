/*
 * Adds nothing to FrameLayout, and has only the code-only constructor, so it cannot be inflated
 * from XML.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/** The layout an activity's content is moved into so ad views can be laid over it. */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
