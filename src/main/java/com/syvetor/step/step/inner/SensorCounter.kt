/*
 * Holds one saved step-counter snapshot. It keeps the raw cumulative count, the previous count and
 * the increase between them, the times of both readings, and the device uptime when it was taken.
 * The fields default to -1 as "unset" markers and are serialized to JSON under their own names.
 */
package com.syvetor.step.step.inner

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date
import unnamed.DateUtils3
import unnamed.StringDecoder

/**
 * 传感器计步器数据
 */
class SensorCounter {

    /**
     * 该计数自系统启动以来(设备重启后该值会被重置)
     */
    @Keep
    @JSONField(name = "elapsedRealtime")
    var elapsedRealtime = 0L

    /**
     * 计步传感器累计步数 (会因为系统重启而重置)
     */
    @Keep
    @JSONField(name = "counterStep")
    var counterStep: Double = -1.0

    /**
     * 与上一次记录相比的步数增量; 上一次没有记录时为0
     */
    @Keep
    @JSONField(name = "stepOffset")
    var stepOffset: Double = -1.0

    /**
     * 上一次的计步传感器累计步数
     */
    @Keep
    @JSONField(name = "lastCounterStep")
    var lastCounterStep: Double = -1.0

    /**
     * 本次统计的ms时间戳
     */
    @Keep
    @JSONField(name = "stepToday")
    var stepToday: Long = -1

    /**
     * 上一个统计的ms时间戳
     */
    @Keep
    @JSONField(name = "lastStepToday")
    var lastStepToday: Long = -1

    /**
     * This is true only after a normal reading that follows an earlier one. A reset sets
     * stepOffset, lastCounterStep and lastStepToday back to -1, so it stays false until the next
     * tick copies real values in. A previous count of exactly 0 is also rejected.
     */
    fun isValid(): Boolean {
        return stepOffset >= 0 && lastCounterStep > 0 && stepToday > 0 && lastStepToday > 0
    }

    /**
     * Both timestamps are formatted as dates. While a timestamp is still -1, it is formatted as
     * one millisecond before the epoch.
     */
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${counterStep}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${stepOffset}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lastCounterStep}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${stepToday}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
            DateUtils3.formatDate(Date(stepToday), DateStyle.YYYY_MM_DD_HH_MM)
        }${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lastStepToday}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
            DateUtils3.formatDate(Date(lastStepToday), DateStyle.YYYY_MM_DD_HH_MM)
        }${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${elapsedRealtime})"
    }
}
