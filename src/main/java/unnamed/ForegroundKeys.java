/*
 * Holds the key "is_foreground" as a shared public string constant.
 */
package unnamed;

public class ForegroundKeys {
    public static final String FOREGROUND_KEY = "is_foreground";
}
