/*
 * One shared holder keeps the current Params, which carry the Application and a set of build
 * values. getApplication prefers an Application set on it and otherwise asks
 * ActivityThread.currentApplication through reflection. Every other value is fixed in the code:
 * the labels are empty, the count is zero, and the numbered config getters always return 0 or an
 * empty string.
 */
package unnamed;

import android.app.Application;

/**
 * Holds the app's start parameters: its Application and the maker's build values (not given here: empty).
 * The Application sets them at start; until then the running Application is used.
 */
public class DialogHolder {
    private static final DialogHolder INSTANCE = new DialogHolder();

    /**
     * Starts with a default Params, so getDialog returns null only after setDialog is given null.
     */
    private Params dialog = new Params();

    public static DialogHolder getInstance() {
        return INSTANCE;
    }

    public Params getDialog() {
        return dialog;
    }

    /**
     * Replaces the whole Params object; anyone holding the old one keeps reading its values, so it
     * must be set before others read it.
     */
    public void setDialog(Params dialog) {
        this.dialog = dialog;
    }

    public static class Params {
        private Application application;
        private String directoryName = "";
        private String defaultLabel = "";
        private int defaultCount;

        public Application getApplication() {
            if (application != null) {
                return application;
            }
            // The fallback runs on every call while no Application is set, and its result is not
            // stored.
            try {
                // currentApplication is static, so invoke receives null as its receiver.
                return (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                // A missing class or method, or a failed call, becomes an unchecked
                // IllegalStateException that carries the cause.
                throw new IllegalStateException(e);
            }
        }

        public void setApplication(Application application) {
            this.application = application;
        }

        /**
         * directoryName, defaultLabel and defaultCount have no setters here, so they stay empty,
         * empty and 0.
         */
        public String getDirectoryName() {
            return directoryName;
        }

        public String getDefaultLabel() {
            return defaultLabel;
        }

        public int getDefaultCount() {
            return defaultCount;
        }

        /**
         * The numbered getters read no fields and return constants: 0L here, 0 for the Int ones
         * and an empty string for the Text ones.
         */
        public long getConfigLong01() {
            return 0L;
        }

        public int getConfigInt01() { return 0; }
        public int getConfigInt02() { return 0; }
        public int getConfigInt03() { return 0; }
        public String getConfigText01() { return ""; }
        public String getConfigText02() { return ""; }
        public String getConfigText03() { return ""; }
        public String getConfigText04() { return ""; }
        public String getConfigText05() { return ""; }
        public String getConfigText06() { return ""; }
        public String getConfigText07() { return ""; }
        public String getConfigText08() { return ""; }
        public String getConfigText09() { return ""; }
        public String getConfigText10() { return ""; }
        public String getConfigText11() { return ""; }
        public String getConfigText12() { return ""; }
        public String getConfigText13() { return ""; }
        public String getConfigText14() { return ""; }
        public String getConfigText15() { return ""; }
        public String getConfigText16() { return ""; }
        public String getConfigText17() { return ""; }
        public String getConfigText18() { return ""; }
        public String getConfigText19() { return ""; }
        public String getConfigText20() { return ""; }
        public String getConfigText21() { return ""; }
        public String getConfigText22() { return ""; }
        public String getConfigText23() { return ""; }
        public String getConfigText24() { return ""; }
        public String getConfigText25() { return ""; }
        public String getConfigText26() { return ""; }
        public String getConfigText27() { return ""; }
        public String getConfigText28() { return ""; }
        public String getConfigText29() { return ""; }
        public String getConfigText30() { return ""; }
        public String getConfigText31() { return ""; }
        public String getConfigText32() { return ""; }
        public String getConfigText33() { return ""; }
        public String getConfigText34() { return ""; }
        public String getConfigText35() { return ""; }
        public String getConfigText36() { return ""; }
        public String getConfigText37() { return ""; }
        public String getConfigText38() { return ""; }
        public String getConfigText39() { return ""; }
        public String getConfigText40() { return ""; }
        public String getConfigText41() { return ""; }
        public String getConfigText42() { return ""; }
        public String getConfigText43() { return ""; }
        public String getConfigText44() { return ""; }
        public String getConfigText45() { return ""; }
        public String getConfigText46() { return ""; }
        public String getConfigText47() { return ""; }
        public String getConfigText48() { return ""; }
        public String getConfigText49() { return ""; }
        public String getConfigText50() { return ""; }
        public String getConfigText51() { return ""; }
        public String getConfigText52() { return ""; }
        public String getConfigText53() { return ""; }
        public String getConfigText54() { return ""; }
        public String getConfigText55() { return ""; }
        public String getConfigText56() { return ""; }
        public String getConfigText57() { return ""; }
    }
}
