/*
 * Two process-wide switches, both false until something sets them.
 */
package unnamed;

public class DebugFlags {
    public static boolean debugEnabled;

    public static boolean traceEnabled;
}
