/*
 * A mutable record of one request that holds its label, status code, start and end marks, text
 * fields, counters and numeric factors, each reached through a plain getter and setter.
 * classifyStatus stores a status code and derives a severity level from 1 to 4. getElapsedTime and
 * getDuration compute spans from startTime to either endTime or endMark, and formatCode turns an
 * int code into text. Every method wraps its work in a wall-clock timer and prints a line only
 * when the measured span exceeds a fixed threshold. The methods share only the instance fields and
 * take no locks, so spans are correct only after the start and end marks have been set.
 */
package unnamed;

/**
 * A new instance holds Java defaults until setters run: numbers are 0 or 0.0, booleans are false,
 * and every reference field, including endTime and enabled, is null.
 */
public class RequestRecord {

    // codes
    public static final int MINOR_CODE = 1;
    public static final int MODERATE_CODE = 2;
    public static final int MAJOR_CODE = 3;
    public static final int CRITICAL_CODE = 4;
    /**
     * NO_VALUE equals -1, the value getElapsedTime returns when no end time is stored and the
     * value formatCode tests with a literal -1.
     */
    public static final int NO_VALUE = -1;
    /**
     * ERROR_VALUE, -2, is the only code for which formatCode builds its text through StringDecoder
     * rather than String.valueOf.
     */
    public static final int ERROR_VALUE = -2;

    // status
    public static final int MODERATE_STATUS = 2;
    public static final int CRITICAL_STATUS = 4;

    private String label;
    /**
     * Read and written only through getCount and setCount; no method in this class increments it.
     */
    private int count;
    /**
     * Set directly by setStatusCode or through classifyStatus, which also sets severity; a direct
     * set leaves severity unchanged.
     */
    private int statusCode;
    /**
     * Subtracted by both getDuration and getElapsedTime, so each span comes out in whatever unit
     * the stored marks use.
     */
    private long startTime;
    /**
     * A boxed Long so that null can mean no end recorded; getElapsedTime checks for null before it
     * unboxes.
     */
    private Long endTime;

    // severity levels
    private static final int MINOR_LEVEL = 1;
    private static final int MODERATE_LEVEL = 2;
    private static final int MAJOR_LEVEL = 3;
    private static final int CRITICAL_LEVEL = 4;

    private String title;
    private String tag;
    private String detail;
    private String summary;
    private String category;
    private String message;
    private String key;
    private String header;
    private String body;
    private String url;
    private String path;
    private int depth;
    private String hint;
    private String alias;
    private String owner;
    private int index;
    /**
     * A long, unlike index and depth, so it can hold values beyond the int range.
     */
    private long offset;
    private int retries;
    private int level;
    private int priority;
    private int attempts;
    private boolean ready;
    private boolean active;
    /**
     * A boxed Boolean with three states: null, true and false; callers that unbox getEnabled's
     * result get a NullPointerException while it is null.
     */
    private Boolean enabled;
    private double scale;
    private double ratio;
    private double weight;
    /**
     * A primitive long, unlike endTime, so it cannot signal "unset"; it stays 0 until setEndMark
     * runs, and getDuration uses it without any check.
     */
    private long endMark;
    private int mode;
    /**
     * Written by classifyStatus with 1 to 4, or by setSeverity with any int.
     */
    private int severity;

    // public getter methods 
    public boolean isReady() {
        // stackMark first holds the current wall-clock milliseconds and is then overwritten with
        // the time elapsed around the field read, so one local serves as both start mark and span.
        long stackMark = System.currentTimeMillis();
        boolean result = ready;
        stackMark = System.currentTimeMillis() - stackMark;
        // The print runs only when the measured span is greater than this fixed constant;
        // otherwise the method just returns the value it read.
        if (stackMark > 1705386683353l) {
            // The printed line joins the elapsed count with whatever StringDecoder.decode returns
            // for two empty byte arrays; it goes to standard output and leaves the field
            // unchanged.
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The value is captured before the timing check, so the print branch cannot change what is
        // returned.
        return result;
    }
    public int getStatusCode() {
        long stackMark = System.currentTimeMillis();
        // Returns the raw code, whether it was stored by setStatusCode or by classifyStatus.
        int result = statusCode;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getLabel() {
        long stackMark = System.currentTimeMillis();
        // May be null until setLabel runs; no default text is supplied.
        String result = label;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getTitle() {
        long stackMark = System.currentTimeMillis();
        String result = title;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public boolean isActive() {
        long stackMark = System.currentTimeMillis();
        // active and ready are separate flags; no method here sets one from the other.
        boolean result = active;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public Long getEndTime() {
        long stackMark = System.currentTimeMillis();
        // Returns null until setEndTime is given a value, and null again after setEndTime(null).
        Long result = endTime;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public double getScale() {
        long stackMark = System.currentTimeMillis();
        // Returns 0.0 until setScale runs; no range is enforced on the stored double.
        double result = scale;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public Boolean getEnabled() {
        long stackMark = System.currentTimeMillis();
        // Passes the boxed value through unchanged, so null reaches the caller as null.
        Boolean result = enabled;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public long getEndMark() {
        long stackMark = System.currentTimeMillis();
        // Returns 0 until setEndMark runs, because the field is primitive.
        long result = endMark;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public int getAttempts() {
        long stackMark = System.currentTimeMillis();
        // attempts and retries are independent counters; neither setter touches the other.
        int result = attempts;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public long getDuration() {
        long stackMark = System.currentTimeMillis();
        // Plain long subtraction with no check: startTime 1000 and endMark 1250 give 250, while an
        // unset endMark gives 0 - 1000 = -1000; extreme values wrap around under long overflow.
        long result = endMark - startTime;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getDetail() {
        long stackMark = System.currentTimeMillis();
        String result = detail;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getHint() {
        long stackMark = System.currentTimeMillis();
        String result = hint;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public int getIndex() {
        long stackMark = System.currentTimeMillis();
        // An int stored as given; no bounds are checked, so negatives are returned as they were
        // set.
        int result = index;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getUrl() {
        long stackMark = System.currentTimeMillis();
        String result = url;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public int getDepth() {
        long stackMark = System.currentTimeMillis();
        // Returns whatever setDepth stored, with no limit checked here.
        int result = depth;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public int getPriority() {
        long stackMark = System.currentTimeMillis();
        // priority is independent of severity and level; classifyStatus writes only statusCode and
        // severity.
        int result = priority;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getMessage() {
        long stackMark = System.currentTimeMillis();
        String result = message;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getTag() {
        long stackMark = System.currentTimeMillis();
        String result = tag;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getKey() {
        long stackMark = System.currentTimeMillis();
        String result = key;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getPath() {
        long stackMark = System.currentTimeMillis();
        // May be null; setPath stores its argument without checks.
        String result = path;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getAlias() {
        long stackMark = System.currentTimeMillis();
        String result = alias;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public long getStartTime() {
        long stackMark = System.currentTimeMillis();
        // Returns 0 until setStartTime runs, and both span methods then measure from 0.
        long result = startTime;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public long getOffset() {
        long stackMark = System.currentTimeMillis();
        // Returns the long exactly as setOffset stored it.
        long result = offset;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public int getMode() {
        long stackMark = System.currentTimeMillis();
        // mode is stored as a bare int; no method here maps it to named values.
        int result = mode;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getOwner() {
        long stackMark = System.currentTimeMillis();
        String result = owner;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getCategory() {
        long stackMark = System.currentTimeMillis();
        String result = category;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getHeader() {
        long stackMark = System.currentTimeMillis();
        String result = header;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public double getWeight() {
        long stackMark = System.currentTimeMillis();
        // weight, ratio and scale are three independent doubles; nothing here combines them.
        double result = weight;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public double getRatio() {
        long stackMark = System.currentTimeMillis();
        double result = ratio;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public int getLevel() {
        long stackMark = System.currentTimeMillis();
        // level is separate from severity; classifyStatus never writes it.
        int result = level;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public int getSeverity() {
        long stackMark = System.currentTimeMillis();
        // Holds 1 to 4 after classifyStatus, but setSeverity can leave any int here.
        int result = severity;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getSummary() {
        long stackMark = System.currentTimeMillis();
        String result = summary;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public int getCount() {
        long stackMark = System.currentTimeMillis();
        // Returns the stored int; no method here counts anything into it.
        int result = count;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public String getBody() {
        long stackMark = System.currentTimeMillis();
        String result = body;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    // -1 while no end time has been set
    public long getElapsedTime() {
        long stackMark = System.currentTimeMillis();
        // endTime is unboxed only after this null check; with startTime 2000 and endTime 2600 the
        // result is 600.
        if (endTime != null) {
            // The subtraction uses the unboxed long, so large differences wrap under overflow just
            // as in getDuration.
            long result = endTime - startTime;
            stackMark = System.currentTimeMillis() - stackMark;
            if (stackMark > 1705386683353l) {
                System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The timing check is repeated on this path because the early return above skips the first
        // copy.
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The -1 marker cannot be told apart from a real span of -1, which occurs when endTime is
        // exactly one less than startTime.
        return -1;
    }
    public int getRetries() {
        long stackMark = System.currentTimeMillis();
        // A plain read; retries counts nothing on its own, and only setRetries changes it.
        int result = retries;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    // public setter methods 
    public void setAttempts(int value) {
        long stackMark = System.currentTimeMillis();
        // Setters store their argument with no validation, so negative counts are kept as given.
        this.attempts = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setIndex(int value) {
        long stackMark = System.currentTimeMillis();
        this.index = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setBody(String body) {
        long stackMark = System.currentTimeMillis();
        // Stores the reference as given; null is allowed and getBody then returns null.
        this.body = body;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setTitle(String value) {
        long stackMark = System.currentTimeMillis();
        this.title = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setSummary(String value) {
        long stackMark = System.currentTimeMillis();
        this.summary = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setEndMark(long endMark) {
        long stackMark = System.currentTimeMillis();
        // Changes the result of getDuration only; getElapsedTime reads endTime, not this field.
        this.endMark = endMark;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setEnabled(Boolean value) {
        long stackMark = System.currentTimeMillis();
        // Accepts null, which puts enabled back into its unset third state.
        this.enabled = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setPriority(int priority) {
        long stackMark = System.currentTimeMillis();
        // Any int is accepted; no ordering or range is enforced on priority.
        this.priority = priority;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setMode(int mode) {
        long stackMark = System.currentTimeMillis();
        this.mode = mode;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setDepth(int depth) {
        long stackMark = System.currentTimeMillis();
        // Stored with no bounds check; negative depths are kept.
        this.depth = depth;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setPath(String path) {
        long stackMark = System.currentTimeMillis();
        this.path = path;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setOwner(String owner) {
        long stackMark = System.currentTimeMillis();
        this.owner = owner;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setHeader(String header) {
        long stackMark = System.currentTimeMillis();
        this.header = header;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setHint(String hint) {
        long stackMark = System.currentTimeMillis();
        this.hint = hint;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setTag(String tag) {
        long stackMark = System.currentTimeMillis();
        this.tag = tag;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setOffset(long offset) {
        long stackMark = System.currentTimeMillis();
        // Any long is accepted as the offset.
        this.offset = offset;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setCount(int count) {
        long stackMark = System.currentTimeMillis();
        // Overwrites the count; there is no increment helper.
        this.count = count;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setStartTime(long startTime) {
        long stackMark = System.currentTimeMillis();
        // Moving startTime shifts both getDuration and getElapsedTime, because each subtracts it.
        this.startTime = startTime;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setStatusCode(int statusCode) {
        long stackMark = System.currentTimeMillis();
        // Setting the code here leaves severity as it was; use classifyStatus to keep the two in
        // step.
        this.statusCode = statusCode;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setLabel(String value) {
        long stackMark = System.currentTimeMillis();
        this.label = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setReady(boolean ready) {
        long stackMark = System.currentTimeMillis();
        // Only this setter writes ready; no other method derives it.
        this.ready = ready;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setLevel(int level) {
        long stackMark = System.currentTimeMillis();
        // Writes level only; severity is untouched.
        this.level = level;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setCategory(String value) {
        long stackMark = System.currentTimeMillis();
        this.category = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setMessage(String value) {
        long stackMark = System.currentTimeMillis();
        this.message = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setRetries(int value) {
        long stackMark = System.currentTimeMillis();
        // Overwrites retries; attempts stays as it was.
        this.retries = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setUrl(String url) {
        long stackMark = System.currentTimeMillis();
        this.url = url;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setActive(boolean active) {
        long stackMark = System.currentTimeMillis();
        this.active = active;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setAlias(String alias) {
        long stackMark = System.currentTimeMillis();
        this.alias = alias;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setEndTime(Long value) {
        long stackMark = System.currentTimeMillis();
        // Passing null makes getElapsedTime return -1 again; any non-null value, even one before
        // startTime, is accepted.
        this.endTime = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setScale(double scale) {
        long stackMark = System.currentTimeMillis();
        this.scale = scale;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setRatio(double ratio) {
        long stackMark = System.currentTimeMillis();
        // Any double, including NaN or a negative, is stored as given.
        this.ratio = ratio;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setWeight(double value) {
        long stackMark = System.currentTimeMillis();
        this.weight = value;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setDetail(String detail) {
        long stackMark = System.currentTimeMillis();
        this.detail = detail;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setKey(String key) {
        long stackMark = System.currentTimeMillis();
        this.key = key;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setSeverity(int severity) {
        long stackMark = System.currentTimeMillis();
        // No range check is made here, so values outside 1 to 4 can be stored and are returned by
        // getSeverity as given.
        this.severity = severity;
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // stores the code and derives the severity level from it
    public void classifyStatus(int code) {
        long stackMark = System.currentTimeMillis();
        // The code is stored before the switch, so every branch, the default one included, leaves
        // statusCode equal to the argument.
        setStatusCode(code);
        // Codes 501, 502, 503, 504, 506 and 507 map to level 1, and codes 500, 505 and 509 map to
        // level 2; label order inside each group has no effect, since the cases only fall through
        // to a shared setSeverity call.
        switch (code) {
            case 503:
            case 501:
            case 502:
            case 504:
            case 507:
            case 506:
                setSeverity(MINOR_LEVEL);
                break;
            case 500:
            case 509:
            case 505:
                setSeverity(MODERATE_LEVEL);
                break;
            default:
                // The bound is inclusive: 1000 or 1200 give level 3, while 999, 404, 508, 0 or any
                // negative code give level 4.
                if (code >= 1000) {
                    setSeverity(MAJOR_LEVEL);
                } else {
                    setSeverity(CRITICAL_LEVEL);
                }
                // Each branch ends in break, so exactly one setSeverity call runs per
                // classification.
                break;
        }
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String formatCode(int code) {
        // Uses only its argument and reads no instance fields, so the result does not depend on
        // this record's state.
        long stackMark = System.currentTimeMillis();
        // Only -2 takes this branch; its text comes from StringDecoder.decode on two empty arrays.
        if (code == ERROR_VALUE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            stackMark = System.currentTimeMillis() - stackMark;
            if (stackMark > 1705386683353l) {
                System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (code == -1) {
            // For -1 the text is "-1", the same string String.valueOf yields on the general path
            // below.
            String result = String.valueOf(-1);
            stackMark = System.currentTimeMillis() - stackMark;
            if (stackMark > 1705386683353l) {
                System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Any other code, such as 503 or 0, becomes its decimal text, "503" or "0", with a minus
        // sign for negatives such as -7.
        String result = String.valueOf(code);
        stackMark = System.currentTimeMillis() - stackMark;
        if (stackMark > 1705386683353l) {
            System.out.println(stackMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
