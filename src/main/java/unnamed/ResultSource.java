package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public interface ResultSource {

    /**
     * Returns the associated task.
     */
    public Task<?> getTask();
}
