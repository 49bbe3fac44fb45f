/*
 * Listens to the hardware step counter and keeps only the latest cumulative reading. From the
 * first sensor event, it turns that reading into a SensorCounter snapshot every 90 seconds, stores
 * it as JSON in MMKV and passes it to the callback. setCallback has to come first: it restores the
 * saved snapshot and registers the listener. onSensorChanged only refreshes rawCounter and starts
 * the loop once. recordStep either continues the chain from the previous snapshot or restarts it
 * when it sees a sensor reset, a reboot or the clock going backwards.
 */
package com.syvetor.step.step.inner

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import unnamed.AppHelper
import unnamed.LogWriter2
import unnamed.StringDecoder

class SensorCounterStatistics : SensorEventListener {

    companion object {
        private var mmkvId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private var counterKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val mmkv: MMKV? by lazy { MMKV.mmkvWithID(mmkvId) }

    private var counter: SensorCounter? = null

    private val handler by lazy {
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper)
    }

    /**
     * This is overwritten on every sensor event. recordStep reads only the value present at each
     * tick.
     */
    private var rawCounter = 0.0

    private val sensorManager by lazy {
        AppHelper.getApplication().getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as SensorManager
    }

    // 监听计步回调，也可以直接从getCounter取到历史保存数据
    private var callback: ((SensorCounter) -> Unit)? = null

    // 首次检测传感器计数是否重置，读取后即失效
    private var firstCheck: Boolean = true
        get() {
            // This is a read-once flag. The first read returns true and clears it, so
            // isCounterReset compares values only on this instance's first recordStep.
            if (field) {
                field = false
                return true
            }
            return false
        }

    // 首次检测记录的开机时间是否晚于当前，读取后即失效
    private var firstBoot: Boolean = true
        get() {
            // This uses the same read-once pattern through isTimestampInFuture. The uptime check
            // therefore applies only to the snapshot loaded from storage.
            if (field) {
                field = false
                return true
            }
            return false
        }

    /**
     * 监听计步回调
     */
    fun setCallback(callback: ((SensorCounter) -> Unit)) {
        this.callback = callback

        val countStr = mmkv?.decodeString(counterKey, null)
        // If the stored string is missing or cannot be parsed, the exception is swallowed. counter
        // then stays as it was, and recordStep creates a fresh one if it is null.
        if (!countStr.isNullOrEmpty()) {
            try {
                this.counter = JSON.parseObject(countStr, SensorCounter::class.java)
            } catch (e: Exception) {

            }
        }

        // Events, and with them start(), arrive only after this registration, so nothing is
        // recorded before setCallback.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_FASTEST)
    }

    /**
     * 获取保存的步数数据
     */
    fun getCounter(): SensorCounter? {
        return this.counter ?: null
    }

    private fun start() {
        // The guard makes the first event start exactly one recordStep and one 90-second loop.
        // Later events only update rawCounter.
        if (isStart) return
        isStart = true

        recordStep()
        scheduleDelayedSave()
    }

    private var isStart = false // 是否已经开始计步

    override fun onSensorChanged(event: SensorEvent?) {
        val sensor = event?.sensor ?: return

        if (sensor.type != Sensor.TYPE_STEP_COUNTER) return // 筛选计步传感器

        // TYPE_STEP_COUNTER reports steps counted since the last reboot in values[0].
        this.rawCounter = event.values[0].toDouble()
        start()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * 首次检测时，记录的elapsedRealtime大于当前值说明设备已重启
     */
    private fun isTimestampInFuture(time: Long): Boolean {
        if (firstBoot) {
            // If the saved uptime is larger than the current uptime, the device has rebooted since
            // then. For example, saved 5,000,000 ms against a current 120,000 ms.
            return time > SystemClock.elapsedRealtime()
        }
        return false
    }

    /**
     * 计步传感器的数据会累计，这里记录近日计步数
     */
    private fun recordStep() {
        if (counter == null) {
            counter = SensorCounter()
        }

        counter?.let {
            // 当前累计步数
            val counterRawSteps = rawCounter

            // 首次检测时当前计数小于偏移则视为传感器已重置
            val isCounterReset = isCounterReset(counterRawSteps, it.stepOffset)

            // 首次检测时记录的elapsedRealtime大于当前值则视为设备已重启
            val isTimestampInFuture = isTimestampInFuture(it.elapsedRealtime)
            val now = System.currentTimeMillis()
            // A wall clock earlier than the previous reading means time moved backwards. While
            // lastStepToday is -1, this can never trigger.
            val isTimeInFuture = now < it.lastStepToday

            // On reset, the current raw count becomes the new baseline and the last* fields and
            // stepOffset go back to -1.
            if (isCounterReset || isTimestampInFuture || isTimeInFuture) {
                // 重新计数
                it.stepToday = now
                it.counterStep = counterRawSteps
                it.lastCounterStep = -1.toDouble()
                it.lastStepToday = -1.toLong()
                it.stepOffset = -1.toDouble()
                it.elapsedRealtime = SystemClock.elapsedRealtime()
                LogWriter2.log(it.toString())

                //保存
                mmkv?.encode(counterKey, JSON.toJSONString(it))
                callback?.invoke(it)
                return
            } else {
                // The current values must be shifted into the last* fields before they are
                // overwritten, so the order of these assignments matters.
                it.lastStepToday = it.stepToday
                it.lastCounterStep = it.counterStep
                it.stepToday = now
                // lastCounterStep is -1 only when counterStep was never set, as on a new
                // SensorCounter, so that first increase is 0. Otherwise, a previous count of 1,200
                // and a current count of 1,350 give 150.
                it.stepOffset = if (it.lastCounterStep == -1.toDouble()) 0.toDouble() else counterRawSteps - it.lastCounterStep
                it.counterStep = counterRawSteps
                it.elapsedRealtime = SystemClock.elapsedRealtime()

                LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${now}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.lastStepToday}")

                LogWriter2.log(it.toString())

                //保存
                mmkv?.encode(counterKey, JSON.toJSONString(it))
                callback?.invoke(it)
            }
        }
    }

    /**
     * 首次检测时，当前步数小于偏移则视为计步传感器已重置
     */
    private fun isCounterReset(rawSteps: Double, stepOffset: Double): Boolean {
        if (firstCheck) {
            return rawSteps < stepOffset
        }
        return false
    }

    private fun scheduleDelayedSave() {
        // Each tick reschedules itself on the main looper, 1000 × 90 ms later. The loop keeps
        // repeating for this instance.
        handler.postDelayed({
            recordStep()
            scheduleDelayedSave()
        }, 1000 * 90.toLong())
    }

}
