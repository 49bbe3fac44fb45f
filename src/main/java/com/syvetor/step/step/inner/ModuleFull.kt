/*
 * Persisted step state for fastjson: today's and a reference day's ModuleToday, a running total
 * with its end time, and hour records.
 */
package com.syvetor.step.step.inner

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

import java.util.HashMap
import java.util.concurrent.ConcurrentSkipListSet

class ModuleFull {

    @JSONField(name = "moduleToday")
    @Keep
    var moduleToday: ModuleToday? = null

    @JSONField(name = "referenceModuleToday")
    @Keep
    var referenceModuleToday: ModuleToday? = null

    @JSONField(name = "totalStepEndTime")
    @Keep
    var totalStepEndTime: Long = 0L

    @JSONField(name = "totalStep")
    @Keep
    var totalStep = 0

    /**
     * Sets ordered by ModuleHour.compareTo keep only one record per hour of a given day.
     */
    @JSONField(name = "stepRecord")
    @Keep
    var stepRecord: HashMap<Long, ConcurrentSkipListSet<ModuleHour>> = hashMapOf()

}
