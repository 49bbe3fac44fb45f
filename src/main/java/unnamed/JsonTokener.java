/*
 * A lenient recursive-descent JSON reader over one string, with a single read position shared by
 * all methods. nextValue looks at the next non-blank character and hands off to the object, array,
 * string or literal reader, each of which moves the position past what it read and calls nextValue
 * again for nested values. Beyond strict JSON it accepts single quotes, unquoted names and
 * strings, '=' or '=>' between name and value, ';' between members, and empty array slots as
 * nulls. Errors are JSONExceptions carrying the position reached.
 */
package unnamed;

import org.json.JSONException;

/**
 * Reads JSON text into the ordered {@link JsonObject} and {@link SafeJsonArray}, strings, numbers, booleans
 * and {@link JsonObject#NULL}.
 */
public class JsonTokener {
    private final String in;
    /**
     * Index of the next character to read; every reader leaves it just past what it consumed.
     */
    private int pos;

    public JsonTokener(String in) {
        // A leading byte-order mark is dropped so it isn't read as part of the first value.
        if (in != null && in.startsWith("\ufeff")) {
            in = in.substring(1);
        }
        this.in = in;
    }

    public Object nextValue() throws JSONException {
        int c = nextClean();
        switch (c) {
            case -1:
                throw syntaxError("End of input");
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '\'':
            case '"':
                return nextString((char) c);
            default:
                // Steps back one so the literal reader sees the character nextClean already
                // consumed.
                pos--;
                return readLiteral();
        }
    }

    private int nextClean() {
        while (pos < in.length()) {
            char c = in.charAt(pos++);
            // Only space, tab, newline and carriage return count as blanks; -1 marks the end of
            // the text.
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                return c;
            }
        }
        return -1;
    }

    private String nextString(char quote) throws JSONException {
        StringBuilder builder = new StringBuilder();
        while (pos < in.length()) {
            char c = in.charAt(pos++);
            // Only the quote that opened the string closes it, so an apostrophe inside double
            // quotes is kept.
            if (c == quote) {
                return builder.toString();
            }
            if (c == '\\') {
                if (pos == in.length()) {
                    throw syntaxError("Unterminated escape sequence");
                }
                char escaped = in.charAt(pos++);
                switch (escaped) {
                    case 'u':
                        if (pos + 4 > in.length()) {
                            throw syntaxError("Unterminated escape sequence");
                        }
                        try {
                            builder.append((char) Integer.parseInt(in.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException e) {
                            throw syntaxError("Invalid escape sequence");
                        }
                        pos += 4;
                        break;
                    case 't':
                        builder.append('\t');
                        break;
                    case 'b':
                        builder.append('\b');
                        break;
                    case 'n':
                        builder.append('\n');
                        break;
                    case 'r':
                        builder.append('\r');
                        break;
                    case 'f':
                        builder.append('\f');
                        break;
                    default:
                        // Any other escaped character stands for itself, so \" gives a quote, \\ a
                        // backslash and \/ a slash.
                        builder.append(escaped);
                        break;
                }
            } else {
                builder.append(c);
            }
        }
        throw syntaxError("Unterminated string");
    }

    private Object readLiteral() throws JSONException {
        int start = pos;
        // A literal runs until a structural character, '/', '\', ':', ',', '=', ';', '#' or
        // whitespace.
        while (pos < in.length() && "{}[]/\\:,=;# \t\n\r\f".indexOf(in.charAt(pos)) == -1) {
            pos++;
        }
        String literal = in.substring(start, pos);
        if (literal.isEmpty()) {
            throw syntaxError("Expected literal value");
        } else if ("null".equalsIgnoreCase(literal)) {
            return JsonObject.NULL;
        } else if ("true".equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        } else if ("false".equalsIgnoreCase(literal)) {
            return Boolean.FALSE;
        }
        // Text without '.', 'e' or 'E' is tried as a whole number first: "42" gives an Integer,
        // and "3000000000", too big for an int, gives a Long.
        if (literal.indexOf('.') == -1 && literal.indexOf('e') == -1 && literal.indexOf('E') == -1) {
            try {
                long longValue = Long.parseLong(literal);
                if (longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE) {
                    return (int) longValue;
                }
                return longValue;
            } catch (NumberFormatException ignored) {
                // not a whole number: tried as a double below
            }
        }
        try {
            // Anything else that parses as a double becomes a Double ("1.5", "2e3"); the rest,
            // such as abc, comes back as the text itself.
            return Double.valueOf(literal);
        } catch (NumberFormatException ignored) {
            return literal; // an unquoted string
        }
    }

    private JsonObject readObject() throws JSONException {
        JsonObject result = new JsonObject();
        int first = nextClean();
        // An empty object ends at once; otherwise the character is put back so nextValue reads the
        // first name. At the end of input it isn't put back, and nextValue reports the end.
        if (first == '}') {
            return result;
        } else if (first != -1) {
            pos--;
        }
        while (true) {
            Object name = nextValue();
            // Quoted and unquoted names both arrive as strings; a name such as 42 or true is
            // refused.
            if (!(name instanceof String)) {
                throw syntaxError("Names must be strings, but " + name + " is of type " + (name == null ? "null" : name.getClass().getName()));
            }
            int separator = nextClean();
            if (separator != ':' && separator != '=') {
                throw syntaxError("Expected ':' after " + name);
            }
            // Skips the '>' of a '=>' separator.
            if (pos < in.length() && in.charAt(pos) == '>') {
                pos++;
            }
            result.putValue((String) name, nextValue());
            // After each value a '}' ends the object and ',' or ';' leads to the next member;
            // anything else, end of input included, is an error.
            switch (nextClean()) {
                case '}':
                    return result;
                case ';':
                case ',':
                    continue;
                default:
                    throw syntaxError("Unterminated object");
            }
        }
    }

    private SafeJsonArray readArray() throws JSONException {
        SafeJsonArray result = new SafeJsonArray();
        // Set once any separator is read; a ']' straight after a separator then adds a null for
        // the empty slot.
        boolean hasTrailingSeparator = false;
        while (true) {
            switch (nextClean()) {
                case -1:
                    throw syntaxError("Unterminated array");
                case ']':
                    // "[1,]" gives [1, null] and "[,]" gives [null, null]; "[]" stays empty.
                    if (hasTrailingSeparator) {
                        result.addValue(null);
                    }
                    return result;
                case ',':
                case ';':
                    // A separator where a value should be stands for a missing value: "[,1]" gives
                    // [null, 1].
                    result.addValue(null);
                    hasTrailingSeparator = true;
                    continue;
                default:
                    pos--;
            }
            result.addValue(nextValue());
            switch (nextClean()) {
                case ']':
                    return result;
                case ',':
                case ';':
                    hasTrailingSeparator = true;
                    continue;
                default:
                    throw syntaxError("Unterminated array");
            }
        }
    }

    /**
     * The position is reported as it stands after the failing read.
     */
    private JSONException syntaxError(String message) {
        return new JSONException(message + " at character " + pos);
    }
}
