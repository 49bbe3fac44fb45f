/*
 * Marker contract for the push service; it adds no methods to IProvider.
 */
package com.syvetor.basis.componentprovider.push;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushService extends IProvider {
}
