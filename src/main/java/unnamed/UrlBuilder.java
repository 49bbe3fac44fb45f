/*
 * Two static entry points hand a package-visible address to RouteNavigator, together with the
 * application from AppHelper.
 */
package unnamed;

/**
 * Opens the help pages of the desk-component settings page: how to add a widget by hand
 * ({@link #reportError()}) and how to keep a widget refreshing ({@link #reportNotice()}). The pages'
 * addresses are not in the tree (like the page's other texts they are hidden), so both stay empty and the
 * route navigator ignores them.
 */
public class UrlBuilder {
    /**
     * Neither field is final and both are package-visible, so other code in the package can assign
     * the addresses before the calls.
     */
    static String addGuideUrl = "";
    static String refreshGuideUrl = "";

    public static void reportError() {
        RouteNavigator.navigateToUri(addGuideUrl, AppHelper.getApplication());
    }

    public static void reportNotice() {
        RouteNavigator.navigateToUri(refreshGuideUrl, AppHelper.getApplication());
    }
}
