/*
 * Mutable holder whose five fields all start at zero until a caller sets them.
 */
package com.syvetor.step.step

/** Today's and the accumulated steps since the user started, stored as JSON by [StepCounterService]. */
class StepServiceData {
    var todayStep: Int = 0
    var totalStep: Int = 0
    var userStartTime: Long = 0L
    var userEndTime: Long = 0L
    var userIntervalDay: Long = 0L
}
