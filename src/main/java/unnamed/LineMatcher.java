/*
 * Compares a stored text with a line, ignoring case, and retries without the stored text's
 * trailing carriage return; weight and scale are carried alongside.
 */
package unnamed;

/**
 * 文本匹配（后缀 \r 敏感）
 * 匹配失败，且以 \r 结尾时，移除 \r 再试一次
 */
public class LineMatcher {
    private final String text;
    public final float scale;
    public final float weight;

    private static final String LINE_END = "\r";

    public LineMatcher(String text, float weight, float scale) {
        this.text = text;
        this.scale = scale;
        this.weight = weight;
    }

    /**
     * Only the stored text loses its \r, never the line: text "OK\r" matches "ok", since the
     * direct compare fails and "OK" equals "ok" ignoring case.
     */
    public boolean matchesLine(String line) {
        if (text.equalsIgnoreCase(line)) {
            return true;
        }

        if (text.endsWith(LINE_END)) {
            String text2 = text.substring(0, text.length() - 1);
            return text2.equalsIgnoreCase(line);
        }

        return false;
    }
}
