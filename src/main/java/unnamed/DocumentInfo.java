/*
 * Holds eleven descriptive properties of a document, ten strings plus an int page count, behind
 * one getter and one setter per field. Every accessor takes two System.currentTimeMillis readings
 * around its single field read or write and prints the difference, followed by text from
 * StringDecoder.decode, when that difference exceeds a fixed threshold. The fields share no
 * invariants and nothing is validated, so any string (including null) and any int are accepted.
 * Accessors can be called in any order; an unset string reads back as null and an unset page count
 * as 0.
 */
package unnamed;

/**
 * Declared abstract but has no abstract methods and no explicit constructor, so subclasses get the
 * implicit no-arg one and every field starts at its default value.
 */
public abstract class DocumentInfo {

    private String title;
    private String author;
    private String url;
    private String path;
    private String summary;
    private String description;
    private String category;
    private String source;
    /**
     * The only numeric property, stored as a plain int with no range check, so zero or negative
     * counts pass through unchanged.
     */
    private int pages;
    private String label;
    private String version;

    /**
     * Returns the stored count, or 0 if setPages has not been called.
     */
    public int getPages() {
        // The two clock reads bracket only the field access, so elapsed is the wall-clock
        // milliseconds between them. System.currentTimeMillis can step backwards, which gives a
        // negative elapsed that fails the comparison below.
        long startTime = System.currentTimeMillis();
        int value = this.pages;
        long elapsed = System.currentTimeMillis() - startTime;
        // This is a signed long comparison against a fixed constant. The print runs only when
        // elapsed is strictly greater, and the value returned is the same either way.
        if (elapsed > 1705386683355L) {
            // String concatenation turns elapsed into decimal digits first, then appends what
            // StringDecoder.decode returns for the two empty arrays. A null return would appear as
            // the text null after the number.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the reference as given, so null is accepted and later returned by getCategory.
     */
    public void setCategory(String value) {
        long startTime = System.currentTimeMillis();
        this.category = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String value) {
        long startTime = System.currentTimeMillis();
        this.description = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites any earlier label; only the last value written is kept.
     */
    public void setLabel(String value) {
        long startTime = System.currentTimeMillis();
        this.label = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setTitle has been called.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The field is neither volatile nor guarded by a lock, so a value written on one thread has no
     * guaranteed visibility to getAuthor on another.
     */
    public void setAuthor(String value) {
        long startTime = System.currentTimeMillis();
        this.author = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVersion(String value) {
        long startTime = System.currentTimeMillis();
        this.version = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String value = this.description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String value = this.author;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Path and url are independent strings; nothing checks that they agree or are well formed.
     */
    public void setPath(String value) {
        long startTime = System.currentTimeMillis();
        this.path = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(String value) {
        long startTime = System.currentTimeMillis();
        this.summary = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands back the same reference passed to setVersion, so two calls return identical objects.
     */
    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String value = this.version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String value = this.category;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The value is kept verbatim: setPages(-3) makes getPages return -3.
     */
    public void setPages(int value) {
        long startTime = System.currentTimeMillis();
        this.pages = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String value = this.summary;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Accepts any string, including an empty one, without parsing it.
     */
    public void setUrl(String value) {
        long startTime = System.currentTimeMillis();
        this.url = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource(String value) {
        long startTime = System.currentTimeMillis();
        this.source = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the reference last passed to setSource, or null.
     */
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String value = this.source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String value = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String value = this.url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPath() {
        long startTime = System.currentTimeMillis();
        String value = this.path;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Like the other setters, it replaces the title with no check for null or duplicate values.
     */
    public void setTitle(String value) {
        long startTime = System.currentTimeMillis();
        this.title = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
