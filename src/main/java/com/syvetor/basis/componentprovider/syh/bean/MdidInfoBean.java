/*
 * Holds the OAID, which is fixed at construction, and a CDID read through getCdid.
 * IDeviceService.getMdidInfo returns this type.
 */
package com.syvetor.basis.componentprovider.syh.bean;

public class MdidInfoBean {
    private final String oaid;
    /** The MSA SDK's CDID; the stand-in SDK gives none. */
    private String cdid;

    public MdidInfoBean(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
