/*
 * Holds one fixed string. getText and getContent both return it. toString builds a label from
 * decoded pieces, the text, and Object's default identity string. Each method times itself and
 * prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextWrapper {
    private final String text;

    public TextWrapper(String text) {
        this.text = text;
    }

    public String getText() {
        long startMs = System.currentTimeMillis();
        String ret = text;
        long endMs = System.currentTimeMillis();
        long duration = endMs - startMs;
        if (duration > 1705386683582L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return ret;
    }

    public String getContent() {
        long startMs = System.currentTimeMillis();
        String ret = text;
        long endMs = System.currentTimeMillis();
        long duration = endMs - startMs;
        if (duration > 1705386683582L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return ret;
    }

    @NonNull
    @Override
    public String toString() {
        long startMs = System.currentTimeMillis();
        // Object's default form: the class name, '@' and the hexadecimal hash code.
        String str = super.toString();
        // A null text is appended as the word "null".
        String ret = StringDecoder.decode(new byte[] {}, new byte[] {}) + text + StringDecoder.decode(new byte[] {}, new byte[] {}) + str;
        long endMs = System.currentTimeMillis();
        long duration = endMs - startMs;
        if (duration > 1705386683582L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return ret;
    }
}
