/*
 * Only a namespace for the nested Type enum; the outer class holds nothing.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 广点通应用下载弹窗的结果类型
 */
public class GdtApkType {

    public enum Type {
        /** 安装应用 */
        INSTALL,
        /** 打开已安装的应用 */
        OPEN,
        /** 没有可安装或打开的应用 */
        NO_APP
    }
}
