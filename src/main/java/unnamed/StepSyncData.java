/*
 * Plain holder with public fields for the last upload's time and step count.
 */
package unnamed;

/** The server's record of the last step upload: when, and how many steps. */
public class StepSyncData {
    public long uploadTime;
    public long uploadSteps;
}
