package unnamed;

import androidx.annotation.Nullable;

public interface ResultListener4  {
    /**
     * Called with the result, which may be null.
     *
     * @param sampleRecord the result record, or null
     */
    void onResult(@Nullable SampleRecord sampleRecord);
}
