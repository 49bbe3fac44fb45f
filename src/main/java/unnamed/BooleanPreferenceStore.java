/*
 * Persists one boolean flag in the application's PreferenceStore under a single decoded key.
 * accept writes the flag and returns the commit result, isReady reads it back as false when unset,
 * and the shared instance comes from the holder class.
 */
package unnamed;

public class BooleanPreferenceStore
        implements Gate {

    public static BooleanPreferenceStore getInstance() {
        return BooleanPreferenceStore.InstanceHolder.getInstance();
    }

    @Override
    public boolean accept(boolean gateOfDouble) {
        PreferenceStore store = PreferenceStore.of(AppHelper.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})
                , gateOfDouble);
        return store.commit();
    }

    @Override
    public boolean isReady() {
        return PreferenceStore.of(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public static class InstanceHolder {

        /**
         * Created once, when the holder class is first loaded.
         */
        private static final BooleanPreferenceStore INSTANCE = new BooleanPreferenceStore();

        private InstanceHolder() {
        }

        public static BooleanPreferenceStore getInstance() {
            return INSTANCE;
        }
    }
}
