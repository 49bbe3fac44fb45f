/*
 * Contract for step sources. Call init first, then either make one-off queries for today's count
 * or the count since a time, or start and stop live counting. All results arrive through
 * callbacks.
 */
package unnamed

/** A source of step counts: the platform sensor through the inner engine, or a vendor's step service. */
interface StepCounter {
    fun init()

    fun getTodaySteps(callback: (Int) -> Unit)

    fun stepsSince(time: Long, callback: (Int) -> Unit)

    fun startStepCounter(callback: (Int) -> Unit): Boolean

    fun stopStepCounter(callback: (Int) -> Unit)
}
