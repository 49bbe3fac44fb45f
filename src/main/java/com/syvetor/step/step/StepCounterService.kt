/*
 * Picks one step-counting backend at construction and exposes it through a lazily created
 * singleton. Start and stop calls keep a map from each caller's listener to the wrapper callback
 * handed to the backend, so stopping can pass back that same callback. Step counts reach listeners
 * on the main thread, with a saved offset added whenever FeatureFlags.getToastShown() is true.
 * Summary requests run on a background executor, read today's count, merge it into a JSON record
 * kept in MMKV, save it back and report it.
 */
package com.syvetor.step.step

import android.hardware.SensorManager
import com.alibaba.fastjson.JSON
import com.syvetor.step.consts.debug.InformationEdit
import com.syvetor.step.step.inner.InnerStepCounter
import com.syvetor.step.step.miui.MIUIStepCounter
import com.tencent.mmkv.MMKV
import java.util.Date
import unnamed.AppHelper
import unnamed.BackgroundExecutor2
import unnamed.DateUtils3
import unnamed.FeatureFlags
import unnamed.StepCounter
import unnamed.StepCounterTypeA
import unnamed.StepCounterTypeB
import unnamed.StepCounterTypeC
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class StepCounterService {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first access builds only one
         * service and one backend.
         */
        private val serviceLazy = lazy { StepCounterService() }
        val instance: StepCounterService
            get() = serviceLazy.value

        private var mmkvId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private var stepDataKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Declared as an extension on the service so the companion can reach its private MMKV
         * handle and backend. The record persists across calls: a missing entry starts from
         * defaults, and each call refreshes today's step, the end time and the total.
         */
        private fun StepCounterService.loadStepData(listener: OnStepDataListener) {
            getCurrentStep(object : OnStepChangeListener {
                override fun onChangeStepCounter(step: Int) {
                    // Without an MMKV instance the listener is still called, with an empty default
                    // record.
                    mmkvInstance?.let { mmkv ->
                        val stepServiceDataString = mmkv.decodeString(stepDataKey, null)
                        val stepServiceData = if (stepServiceDataString == null) {
                            StepServiceData()
                        } else {
                            // A null parse result also falls back to a fresh default record.
                            JSON.parseObject(stepServiceDataString, StepServiceData::class.java) ?: StepServiceData()
                        }
                        stepServiceData.todayStep = step
                        // The start time is set only on the first save, while it is still zero or
                        // negative, and is then kept, so totals are measured from that first save.
                        if (stepServiceData.userStartTime <= 0) {
                            stepServiceData.userStartTime = System.currentTimeMillis()
                        }
                        stepServiceData.userEndTime = System.currentTimeMillis()
                        stepCounter.stepsSince(stepServiceData.userStartTime) { totalStep: Int ->
                            stepServiceData.totalStep = totalStep
                        }
                        // Both timestamps are reduced to formatted dates before the day count, and
                        // the +1 counts the start day itself; for example, if daysBetween gives 2
                        // for a start two calendar days back, the interval is 3.
                        stepServiceData.userIntervalDay =
                            DateUtils3.daysBetween(DateUtils3.formatDate(Date((stepServiceData.userEndTime))),
                                DateUtils3.formatDate(Date(stepServiceData.userStartTime))) + 1L

                        mmkvInstance?.encode(stepDataKey, JSON.toJSONString(stepServiceData))

                        ThreadUtils2.runOnMainImmediately {
                            listener.onStepDataChanged(stepServiceData)
                        }
                    } ?: ThreadUtils2.runOnMainImmediately { listener.onStepDataChanged(StepServiceData()) }
                }
            })
        }
    }

    interface OnStepChangeListener {
        fun onChangeStepCounter(step: Int)
    }

    interface OnStepDataListener {
        fun onStepDataChanged(stepServiceData: StepServiceData)
    }

    private var sensorManager: SensorManager =
        AppHelper.getContext().getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as SensorManager
    private val mmkvLazy = lazy { MMKV.mmkvWithID(mmkvId) }
    private var stepCounter: StepCounter

    private val mmkvInstance: MMKV?
        get() = mmkvLazy.value

    init {
        when {
            // When both settings are true, this branch picks InnerStepCounter with no availability
            // check; otherwise the backends are probed in this order, the first available one
            // wins, and InnerStepCounter is the fallback.
            FeatureFlags.getToastShown() && InformationEdit.loadBooleanSetting() -> {
                stepCounter = InnerStepCounter()
            }
            MIUIStepCounter.isAvailable() -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                stepCounter = MIUIStepCounter()
            }
            StepCounterTypeA.isAvailable() -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                stepCounter = StepCounterTypeA()
            }
            StepCounterTypeB.isAvailable() -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                stepCounter = StepCounterTypeB()
            }
            StepCounterTypeC.isAvailable() -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                stepCounter = StepCounterTypeC()
            }
            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                stepCounter = InnerStepCounter()
            }
        }
    }

    /**
     * Keyed by the caller's listener so stopStepCounter can give the backend the exact wrapper
     * lambda it received at start.
     */
    private val callbackMap: MutableMap<OnStepChangeListener, (Int) -> Unit> = HashMap()

    fun startStepCounter(listener: OnStepChangeListener): Boolean {
        // The offset is read each time an update is delivered, so a changed setting applies from
        // the next update on.
        val stepCallback: (Int) -> Unit = {
            ThreadUtils2.runOnMainImmediately {
                // When enabled, the saved step offset is added to the reported count
                if (FeatureFlags.getToastShown()) {
                    listener.onChangeStepCounter(it + InformationEdit.loadSavedInt())
                } else {
                    listener.onChangeStepCounter(it)
                }
            }
        }
        val result = stepCounter.startStepCounter(stepCallback)
        // Stored whatever the backend returns, so a later stop still passes this wrapper to the
        // backend.
        callbackMap[listener] = stepCallback
        return result
    }

    fun getStepServiceData(listener: OnStepDataListener) {
        // The listener is called back on the main thread.
        BackgroundExecutor2.getInstance().execute {
            loadStepData(listener)
        }
    }

    fun stopStepCounter(listener: OnStepChangeListener) {
        callbackMap[listener]?.let {
            stepCounter.stopStepCounter(it)
        }
        callbackMap.remove(listener)
    }

    fun getCurrentStep(listener: OnStepChangeListener) {
        // Same offset rule as startStepCounter, but as a one-shot read of today's count rather
        // than an ongoing subscription.
        stepCounter.getTodaySteps {
            ThreadUtils2.runOnMainImmediately {
                if (FeatureFlags.getToastShown()) {
                    listener.onChangeStepCounter(it + InformationEdit.loadSavedInt())
                } else {
                    listener.onChangeStepCounter(it)
                }
            }
        }
    }

    fun initStepCounter() {
        // Delegates to whichever backend the constructor chose.
        stepCounter.init()
    }
}
