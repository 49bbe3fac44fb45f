/*
 * A single day's step record: 24 ModuleHour entries indexed by hour, with creation and update
 * times and a referenceMode, serialized with fastjson. getTotalSteps sums the whole day and
 * getCurrentSteps sums up to the present minute. toJson builds an org.json summary that includes
 * per-hour totals.
 */
package com.syvetor.step.step.inner

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField
import com.syvetor.basis.utils.date.DateStyle

import java.math.BigDecimal
import java.util.Date

import org.json.JSONObject

import unnamed.DateUtils3
import unnamed.StringDecoder

class ModuleToday {

    @JSONField(name = "createTime")
    @Keep
    var createTime: Long = 0L

    @JSONField(name = "lastUpdateTime")
    @Keep
    var lastUpdateTime: Long = 0L

    /**
     * Must hold at least 24 entries in hour order, because the methods below index it by position.
     */
    @JSONField(name = "stepRecord")
    @Keep
    var stepRecord: ArrayList<ModuleHour> = arrayListOf()

    @JSONField(name = "referenceMode")
    @Keep
    var referenceMode: Int = 0

    init {
        for (index in 0 until 24) {
            stepRecord.add(ModuleHour().apply {
                hours = index
                for (minute in 0 until 60) {
                    stepMinute[minute] = 0.0
                }
            })
        }
    }

    fun getTotalSteps(): Int {
        var totalSteps = 0
        for (index in 0 until 24) {
            // Each hour is truncated on its own, so two hours of 10.5 give 20, not 21.
            totalSteps += stepRecord[index].totalSteps()
        }
        return totalSteps
    }

    fun toJson(): String {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getTotalSteps())
        // Formats createTime as a date only, with no time of day.
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DateUtils3.formatDate(Date(createTime), DateStyle.YYYY_MM_DD))
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), referenceMode)
        val hourObject = JSONObject()
        // hourObject is attached before it is filled; the JSON holds that same object, so the hour
        // entries added below still appear in the output.
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hourObject)
        for (index in 0 until 24) {
            // Keys run "0" to "23", each holding that hour's truncated total.
            hourObject.put(index.toString(), stepRecord[index].totalSteps())
        }
        return json.toString()
    }

    fun getCurrentSteps(): Int {
        val now = Date(System.currentTimeMillis())
        val currentHour = DateUtils3.getHourOfDay(now)
        val currentMinute = DateUtils3.getMinuteOfHour(now)
        var bigDecimal = BigDecimal(0)
        if (currentHour >= 0) {
            for (index in 0..currentHour) {
                var maxCount = 60
                val hourModule = stepRecord[index]
                // The current hour counts only finished minutes: at 14:05 it sums hours 0–13 fully
                // plus minutes 0–4 of hour 14, and at minute 0 it adds nothing.
                if (index == currentHour) {
                    maxCount = currentMinute
                }
                for (minute in 0 until maxCount) {
                    val minuteSteps = hourModule.stepMinute[minute]
                    if (minuteSteps != null) {
                        bigDecimal = bigDecimal.add(BigDecimal(minuteSteps.toString()))
                    }
                }
            }
        }
        // Unlike getTotalSteps, this sums the raw minute values and truncates only once at the
        // end.
        return bigDecimal.toInt()
    }
}
