/*
 * Mutable holder for an operation's state code plus error code, message, URL and title, with plain
 * accessors that validate nothing.
 */
package unnamed;

public class StateInfo
{
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_FAILED = 2;

    /**
     * Meant to hold one of the STATE constants, but setState accepts any int; a new instance
     * starts at 0, which is STATE_IDLE.
     */
    private int state;
    private int errorCode;
    private String message;
    private String url;
    private String title;

    public String getTitle()
    {
        return title;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getUrl()
    {
        return url;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    /**
     * Resets only the state; errorCode, message, url and title keep their earlier values.
     */
    public void reset()
    {
        this.state = STATE_IDLE;
    }

    public String getMessage()
    {
        return message;
    }

    /**
     * Idle and STATE_FAILED both report false.
     */
    public boolean isRunning()
    {
        return state == STATE_ACTIVE;
    }

    public int getState()
    {
        return state;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
