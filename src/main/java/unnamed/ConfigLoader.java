/*
 * Answers a permission check from a static cached flag. checkPermission first runs
 * awaitInitialization, then reports true when the flag is true and otherwise reports the config's
 * enabled value.
 */
package unnamed;

public class ConfigLoader implements PermissionChecker
{
    /**
     * Public and static, so every instance shares it; null means it has not been loaded yet.
     */
    public static Boolean cachedFlag;

    @Override
    public void checkPermission(AdConfig3 config, PermissionChecker.ResultListener listener) {
        awaitInitialization();
        if (cachedFlag != null && cachedFlag) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            listener.onResult(true);
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.enabled;
        listener.onResult(config.enabled);
    }

    public void awaitInitialization() {
        // Without the remote flag this method only polls and never reads preferences; if the flag
        // is still null after the wait, checkPermission falls back to config.enabled.
        if (!SettingsStore.getInstance().isRemoteFlag()) {
            // Wait up to 20 x 50 ms for the flag to be set elsewhere
            for (int i = 0; cachedFlag == null && i < 20; i++) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        if (cachedFlag == null) {
            // Read once from preferences with a default of false; later calls keep that first
            // value.
            cachedFlag = PreferenceStore.of(AppHelper.getApplication())
                    .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedFlag;
    }
}
