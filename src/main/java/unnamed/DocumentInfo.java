package unnamed;

public abstract class DocumentInfo {

    private String title;
    private String author;
    private String url;
    private String path;
    private String summary;
    private String description;
    private String category;
    private String source;
    private int pages;
    private String label;
    private String version;

    public int getPages() {
        long startTime = System.currentTimeMillis();
        int i = this.pages;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setCategory(String str) {
        long startTime = System.currentTimeMillis();
        this.category = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String str) {
        long startTime = System.currentTimeMillis();
        this.description = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String str) {
        long startTime = System.currentTimeMillis();
        this.label = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String str = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setAuthor(String str) {
        long startTime = System.currentTimeMillis();
        this.author = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVersion(String str) {
        long startTime = System.currentTimeMillis();
        this.version = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String str = this.description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String str = this.author;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setPath(String str) {
        long startTime = System.currentTimeMillis();
        this.path = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(String str) {
        long startTime = System.currentTimeMillis();
        this.summary = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String str = this.version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String str = this.category;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setPages(int i) {
        long startTime = System.currentTimeMillis();
        this.pages = i;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String str = this.summary;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setUrl(String str) {
        long startTime = System.currentTimeMillis();
        this.url = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource(String str) {
        long startTime = System.currentTimeMillis();
        this.source = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSource() {
        long startTime = System.currentTimeMillis();
        String str = this.source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String str = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String str = this.url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPath() {
        long startTime = System.currentTimeMillis();
        String str = this.path;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setTitle(String str) {
        long startTime = System.currentTimeMillis();
        this.title = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
