/*
 * Builds a fixed 24-hour step profile, serialized under the key stepRecord: the constructor
 * appends one ModuleHour per hour 0–23, in order, with each hour's total spread evenly over its 60
 * minutes.
 */
package com.syvetor.step.step.inner

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

import java.math.BigDecimal

@Keep
class CommonModel {
    @JSONField(name = "stepRecord")
    @Keep
    val commonRecord: ArrayList<ModuleHour> = arrayListOf()

    /**
     * The hourly totals add up to 9999 steps for the day, peaking at 1332 per hour for hours
     * 12–14.
     */
    init {
        initStep(0, 6)
        initStep(1, 6)
        initStep(2, 6)
        initStep(3, 66)
        initStep(4, 66)
        initStep(5, 66)
        initStep(6, 333)
        initStep(7, 333)
        initStep(8, 333)
        initStep(9, 333)
        initStep(10, 333)
        initStep(11, 333)
        initStep(12, 1332)
        initStep(13, 1332)
        initStep(14, 1332)
        initStep(15, 666)
        initStep(16, 666)
        initStep(17, 666)
        initStep(18, 333)
        initStep(19, 333)
        initStep(20, 333)
        initStep(21, 264)
        initStep(22, 264)
        initStep(23, 264)
    }

    private fun initStep(hours: Int, totalStep: Int) {
        commonRecord.add(ModuleHour().apply {
            this.hours = hours
            for (index in 0 until 60) {
                // Divides at scale 100 with HALF_UP, then converts to Double. For example, 66
                // becomes 1.1 per minute, and ModuleHour.totalSteps sums that back to exactly 66.
                stepMinute[index] = BigDecimal(totalStep).divide(BigDecimal(60), 100, BigDecimal.ROUND_HALF_UP).toDouble()
            }
        })
    }
}
