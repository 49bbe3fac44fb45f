/*
 * Holds six nullable string fields behind getters and setters, with value-based equals, hashCode
 * and toString built over all six. Every method wraps its body in a millisecond timer: it reads
 * System.currentTimeMillis, does its work, subtracts, and prints the elapsed value plus a decoded
 * suffix only when it exceeds a fixed threshold. The returned value never depends on that check.
 * equals and hashCode walk the fields in the same order (token, path, url, title, name, label), so
 * records that compare equal also hash equally.
 */
package unnamed;

/**
 * Mutable and with no declared constructor, so every field is null until its setter runs.
 */
public class DataRecord {
    private String title;
    private String url;
    private String token;
    private String name;
    private String path;
    private String label;
    public String getName() {
        // Start of the timing pattern repeated in every method here; the subtraction below turns
        // ts from a start time into elapsed milliseconds.
        long ts=System.currentTimeMillis();
        String value = this.name;
        ts=System.currentTimeMillis()-ts;
        // Prints only when the elapsed time passes this fixed threshold; value was read before the
        // check and is returned unchanged either way.
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    /**
     * Changing any field after the record is stored in a hash-based collection changes its
     * hashCode, so the record may no longer be found there.
     */
    public void setPath(String path) {
        long ts=System.currentTimeMillis();
        this.path = path;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Identity returns true and a non-DataRecord returns false at once. Otherwise, after the
     * canEqual check, fields are compared one by one and the first mismatch returns false
     * immediately. Two nulls count as equal; null against a non-null value does not.
     */
    @Override
    public boolean equals(Object o) {
        long ts=System.currentTimeMillis();
        boolean result;
        if (o == this) {
            ts=System.currentTimeMillis()-ts;
            if (ts > 1705386683362L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            result = true;
        } else if (!(o instanceof DataRecord)) {
            ts=System.currentTimeMillis()-ts;
            if (ts > 1705386683362L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            result = false;
        } else {
            DataRecord record = (DataRecord)o;
            // Asks the other object rather than this one, so a subclass that overrides canEqual
            // can reject plain DataRecords and keep equals symmetric.
            if (!record.canEqual(this)) {
                ts=System.currentTimeMillis()-ts;
                if (ts > 1705386683362L) {
                    System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                result = false;
            } else {
                String token = this.getToken();
                String otherToken = record.getToken();
                // Null matches only null; for a non-null token, String.equals decides, and it also
                // returns false when otherToken is null.
                if (token == null) {
                    if (otherToken != null) {
                        ts=System.currentTimeMillis()-ts;
                        if (ts > 1705386683362L) {
                            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!token.equals(otherToken)) {
                    ts=System.currentTimeMillis()-ts;
                    if (ts > 1705386683362L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // value and otherValue are reused for the remaining four fields, each checked with
                // the same null-safe pattern as token.
                String value = this.getPath();
                String otherValue = record.getPath();
                if (value == null) {
                    if (otherValue != null) {
                        ts=System.currentTimeMillis()-ts;
                        if (ts > 1705386683362L) {
                            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    ts=System.currentTimeMillis()-ts;
                    if (ts > 1705386683362L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                value = this.getUrl();
                otherValue = record.getUrl();
                if (value == null) {
                    if (otherValue != null) {
                        ts=System.currentTimeMillis()-ts;
                        if (ts > 1705386683362L) {
                            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    ts=System.currentTimeMillis()-ts;
                    if (ts > 1705386683362L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                value = this.getTitle();
                otherValue = record.getTitle();
                if (value == null) {
                    if (otherValue != null) {
                        ts=System.currentTimeMillis()-ts;
                        if (ts > 1705386683362L) {
                            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    ts=System.currentTimeMillis()-ts;
                    if (ts > 1705386683362L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                value = this.getName();
                otherValue = record.getName();
                if (value == null) {
                    if (otherValue != null) {
                        ts=System.currentTimeMillis()-ts;
                        if (ts > 1705386683362L) {
                            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    ts=System.currentTimeMillis()-ts;
                    if (ts > 1705386683362L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                value = this.getLabel();
                otherValue = record.getLabel();
                if (value == null) {
                    if (otherValue != null) {
                        ts=System.currentTimeMillis()-ts;
                        if (ts > 1705386683362L) {
                            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    ts=System.currentTimeMillis()-ts;
                    if (ts > 1705386683362L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }
                // Reached only when all six fields matched.
                ts=System.currentTimeMillis()-ts;
                if (ts > 1705386683362L) {
                    System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                result = true;
            }
        }

        return result;
    }
    /**
     * Folds the same six fields equals uses, in the same order: start at 1, then for each field
     * result = result * 59 + (its hashCode, or 43 when null). With every field null this gives
     * 1*59+43 = 102, then 102*59+43 = 6061, and so on. Int overflow simply wraps and is harmless
     * here.
     */
    @Override
    public int hashCode() {
        int hash;
        long ts=System.currentTimeMillis();
        int initial = 1;
        String value = this.getToken();
        int result = initial * 59 + (value == null ? 43 : value.hashCode());
        value = this.getPath();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getUrl();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getTitle();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getName();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        String labelValue = this.getLabel();
        hash = result * 59 + (labelValue == null ? 43 : labelValue.hashCode());
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }
    public void setToken(String token) {
        long ts=System.currentTimeMillis();
        this.token = token;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getLabel() {
        long ts=System.currentTimeMillis();
        String value = this.label;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    public void setTitle(String title) {
        long ts=System.currentTimeMillis();
        this.title = title;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * True for any DataRecord, including subclass instances; instanceof also makes it false for
     * null.
     */
    public boolean canEqual(Object other) {
        long ts=System.currentTimeMillis();
        boolean matches = other instanceof DataRecord;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }
    public String getPath() {
        long ts=System.currentTimeMillis();
        String value = this.path;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    public String getUrl() {
        long ts=System.currentTimeMillis();
        String value = this.url;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    public void setUrl(String url) {
        long ts=System.currentTimeMillis();
        this.url = url;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getTitle() {
        long ts=System.currentTimeMillis();
        String value = this.title;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    public String getToken() {
        long ts=System.currentTimeMillis();
        String value = this.token;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    public void setName(String name) {
        long ts=System.currentTimeMillis();
        this.name = name;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setLabel(String label) {
        long ts=System.currentTimeMillis();
        this.label = label;
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builds the text from decoded constant pieces alternating with the six fields, two fields per
     * step, in equals order. String concatenation renders a null field as the text null, so this
     * never throws on unset fields.
     */
    @Override
    public String toString() {
        long ts=System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = this.getToken();
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});

        String nextValue = this.getPath();
        // Appends the first pair of fields and a closing decoded piece; the next two steps repeat
        // this for url/title and name/label.
        text = text + value + separator + nextValue + StringDecoder.decode(new byte[]{}, new byte[]{});
        value = this.getUrl();
        separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        nextValue = this.getTitle();
        text = text + value + separator + nextValue + StringDecoder.decode(new byte[]{}, new byte[]{});
        value = this.getName();
        separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        nextValue = this.getLabel();
        text = text + value + separator + nextValue + StringDecoder.decode(new byte[]{}, new byte[]{});
        ts=System.currentTimeMillis()-ts;
        if (ts > 1705386683362L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
