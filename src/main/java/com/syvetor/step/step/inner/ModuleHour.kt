/*
 * One hour of steps: stepMinute maps minutes 0–59 to fractional counts, all starting at 0.0.
 * totalSteps sums them, and compareTo orders records by hour within one day and otherwise by
 * createTime.
 */
package com.syvetor.step.step.inner

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

import java.math.BigDecimal

import unnamed.DateUtils

class ModuleHour : Comparable<ModuleHour> {

    @JSONField(name = "hours")
    @Keep
    var hours: Int = 0

    @JSONField(name = "stepMinute")
    @Keep
    val stepMinute: HashMap<Int, Double> = hashMapOf()

    @JSONField(name = "hasFill")
    @Keep
    var hasFill = false

    @JSONField(name = "createTime")
    @Keep
    var createTime: Long = 0L


    init {
        for (index in 0 until 60) {
            stepMinute[index] = 0.0
        }
    }

    /**
     * Builds each BigDecimal from the Double's string form, so 60 × 1.1 sums to exactly 66. toInt
     * then drops any fraction, so 65.9 becomes 65.
     */
    fun totalSteps(): Int {
        var bigDecimal = BigDecimal(0)
        for (index in 0 until 60) {
            val steps = stepMinute[index]
            if (steps != null) {
                bigDecimal = bigDecimal.add(BigDecimal(steps.toString()))
            }
        }
        return bigDecimal.toInt()
    }

    override fun compareTo(other: ModuleHour): Int {
        // Records from the same day compare equal whenever their hours match, whatever their
        // createTime, and sorted sets treat them as duplicates.
        if (DateUtils.isSameDay(createTime, other.createTime)) {
            return if (this.hours == other.hours)
                0
            else
                if (this.hours > other.hours) 1 else -1
        }
        return this.createTime.compareTo(other.createTime)
    }
}
