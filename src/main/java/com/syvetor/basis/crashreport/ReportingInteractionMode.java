/*
 * Three-value enum; any code that stores a mode by its ordinal depends on this order.
 */
package com.syvetor.basis.crashreport;

/**
 * How the user is told of a crash report: not at all, by a toast, or by a notification.
 */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
