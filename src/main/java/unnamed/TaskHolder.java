/*
 * Mutable holder for one Runnable that callers read or replace through its public field.
 */
package unnamed;

public class TaskHolder {
    public Runnable task;

    public TaskHolder(Runnable task) {
        this.task = task;
    }
}
