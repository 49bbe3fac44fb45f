package unnamed;

public interface DualIntListener {
    void accept(int i, int field);

    class DualIntListeners {
        private DualIntListeners() {}

        public static DualIntListener of(final IntReceiver i, final IntReceiver longReceiver) {
            return new DualIntListener() {
                @Override
                public void accept(int i1, int j) {
                    if (i != null) {
                        i.accept(i1);
                    }
                    if (longReceiver != null) {
                        longReceiver.accept(j);
                    }

                }
            };
        }

        public static DualIntListener andThen(final DualIntListener first, final DualIntListener second) {
            return new DualIntListener() {
                @Override
                public void accept(int i, int j) {
                    first.accept(i, j);
                    second.accept(i, j);
                }
            };
        }
    }
}
