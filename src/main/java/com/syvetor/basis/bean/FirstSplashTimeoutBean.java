/*
 * Plain holder of two boxed Integer fields, either of which may be null.
 */
package com.syvetor.basis.bean;

/** Splash timeout of a user group, parsed from the cached remote setting (SplashConfig). */
public class FirstSplashTimeoutBean {

    public Integer userGroup;

    public Integer timeout;
}
