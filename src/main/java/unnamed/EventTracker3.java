/*
 * Static reporting hooks for a signal, empty result, count, delay, name or code; every body is
 * empty, so each call does nothing.
 */
package unnamed;

/**
 * 事件跟踪（空实现）
 */
public class EventTracker3 {

    public static void reportSignal() {

    }

    public static void reportEmpty() {

    }

    public static void reportCount(int count) {

    }

    public static void reportDelay(int delayMills) {

    }

    public static void reportName(String name) {

    }

    public static void reportCode(int code) {

    }
}
