/*
 * Component contract that shows an overlay guide over the given activity.
 */
package com.syvetor.basis.componentprovider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IGuideService extends IProvider {
    void showOverlayGuide(Activity activity);
}
