/*
 * Plain config record whose boxed Integer fields stay null when an entry omits them.
 */
package unnamed;

/** One entry of the streak config: for devices whose id ends in lastLetter, the first streak day and time. */
public class TimeInfo {
    public String lastLetter;
    public Integer firstDay;
    public Integer firstTime;
}
