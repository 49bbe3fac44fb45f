package unnamed;

/**
 * An interface for error code constants.
 */
public interface ErrorConstants
{
    interface ResultCode
    {
        int CODE = 10005;
    }
}
