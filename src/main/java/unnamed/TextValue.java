/*
 * Mutable holder for a single string, created through ofText.
 */
package unnamed;

public class TextValue {

    public String text;

    public static TextValue ofText(String text) {
        TextValue tv = new TextValue();
        tv.text = text;
        return tv;
    }
}
