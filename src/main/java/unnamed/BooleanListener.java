/*
 * Callback for boolean value changes, with a helper that fans one change out to two listeners.
 */
package unnamed;

/**
 * Observes boolean values.
 */
public interface BooleanListener {

    void onChanged(boolean newValue);

    class Listeners {

        private Listeners() {
            // utility class
        }

        // 合并两个监听器，依次通知二者
        public static BooleanListener combine(final BooleanListener first,
                                              final BooleanListener second) {
            // The returned listener calls first and then second with the same value; if first
            // throws, second is not called, and a null argument fails only when a change is
            // delivered.
            return new BooleanListener() {
                @Override
                public void onChanged(boolean newValue) {
                    first.onChanged(newValue);
                    second.onChanged(newValue);
                }
            };
        }

    }
}
