/*
 * Device-id component contract. It returns the MdidInfoBean holding the OAID, and maps an OAID to
 * an encoded id string.
 */
package com.syvetor.basis.componentprovider;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDeviceService extends IProvider {
    MdidInfoBean getMdidInfo();

    String encodeDeviceId(String oaid);
}
