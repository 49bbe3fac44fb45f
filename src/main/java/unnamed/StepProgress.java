/*
 * JSON-mapped step counter holding the current and total step counts plus an upload time, all
 * longs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class StepProgress {
    @JSONField(name = "uploadStepTime")
    public long uploadStepTime;

    @JSONField(name = "totalStep")
    public long totalStep;

    @JSONField(name = "currentStep")
    public long currentStep;
}
