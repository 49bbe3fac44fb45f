// A stand-in for a phone maker's step service that this host has none of: never available, and counts
// through the inner engine if chosen.
package unnamed

import com.syvetor.step.step.inner.InnerStepCounter

class StepCounterTypeB : StepCounter by InnerStepCounter() {
    companion object {
        @JvmStatic
        fun isAvailable(): Boolean = false
    }
}
