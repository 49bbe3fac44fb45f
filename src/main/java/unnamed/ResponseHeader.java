/*
 * Immutable name and value pair for a response header, with equality by value.
 */
package unnamed;

import android.text.TextUtils;

public final class ResponseHeader {
    private final String name;
    private final String value;

    public ResponseHeader(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so an object of any other class is never equal to a
        // ResponseHeader.
        if (o == null || ResponseHeader.class != o.getClass()) {
            return false;
        }
        final ResponseHeader that = (ResponseHeader) o;
        // TextUtils.equals treats two null strings as equal.
        return TextUtils.equals(name, that.name) && TextUtils.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // The hash is name's hash times 31 plus value's hash, so equal headers produce equal
        // hashes.
        return name.hashCode() * 31 + value.hashCode();
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Produces text such as Header[name=Accept,value=text/html].
        return "Header[name=" + name + ",value=" + value + "]";
    }
}
