/*
 * Payload-free callback reporting one of two outcomes, success() or error().
 */
package unnamed;

public interface ResultCallback9
{
    void success();

    void error();

}
