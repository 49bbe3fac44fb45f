/*
 * Immutable title-bar settings, built only through ofText; the title is stored as given, null
 * included.
 */
package unnamed;

/** What the title bar of a BaseTitleBarActivity shows. */
public class TitleBarOptions {
    private final String title;

    private TitleBarOptions(String title) {
        this.title = title;
    }

    public static TitleBarOptions ofText(String title) {
        return new TitleBarOptions(title);
    }

    public String getTitle() {
        return title;
    }
}
