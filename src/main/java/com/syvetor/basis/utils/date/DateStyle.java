/*
 * Each style carries a SimpleDateFormat pattern string. For example, HH_MM_SS_MERGE writes six
 * digits with no separators, so 13:05:09 becomes 130509.
 */
package com.syvetor.basis.utils.date;

/**
 * Date formats: each style holds its {@link java.text.SimpleDateFormat} pattern.
 */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    HH_MM_SS_MERGE("HHmmss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
