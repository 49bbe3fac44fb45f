/*
 * Copies the enabled flag, tag and level from a ConfigParams into the static LogConfig settings.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ConfigApplier {
    private ConfigApplier() {
    }

    public static void apply(@NonNull ConfigParams params) {
        LogConfig.setEnabled(params.enabled);
        LogConfig.setTag(params.tag);
        LogConfig.setLevel(params.level);
    }
}
