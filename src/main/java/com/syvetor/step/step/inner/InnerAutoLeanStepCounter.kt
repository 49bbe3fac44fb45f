/*
 * Tracks today's steps minute by minute and keeps a short per-day history in MMKV as fastjson JSON
 * under one storage key. Sensor readings arrive through a callback on a dedicated handler thread
 * and are spread over the minutes they cover. The weights for that spread come from a reference
 * day: the day seven days back, else yesterday, else a default model. Minutes with no sensor data
 * are filled by copying the reference day's values. start() must be called first: it asks
 * StepUploader for the server's recorded count, then loadState() rebuilds today's model and
 * startSensorCounter() hooks up the callback. getTodaySteps() and getStepsSince() read the result.
 */
package com.syvetor.step.step.inner

import android.os.Handler
import android.os.HandlerThread
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.utils.date.DateStyle
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import unnamed.ByteCodec
import unnamed.AesCrypto
import unnamed.DateUtils
import unnamed.FeatureFlags
import unnamed.LogWriter2
import unnamed.StepSyncData
import unnamed.StepUploader
import unnamed.StringDecoder
import java.math.BigDecimal
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.concurrent.ConcurrentSkipListSet

/**
 * Process-wide singleton reached through getInstance(); the private constructor keeps callers from
 * building a second copy that would write the same storage key.
 */
class InnerAutoLeanStepCounter private constructor() {
    /**
     * Minute model for the current day; null until loadState() runs, and every sensor update is
     * skipped while it is null.
     */
    private var currentToday: ModuleToday? = null
    /**
     * Reference day whose per-minute values act as weights when steps are spread or minutes are
     * copied; chosen by loadToday().
     */
    private var previousToday: ModuleToday? = null
    /**
     * Despite its name this holds the step count taken from the server sync (uploadSteps), set
     * only when that upload was made today and is positive; loadState() spreads it from midnight
     * to now.
     */
    private var lastSyncTime: Long? = null
    /**
     * Source of sensor readings; its callback is installed once per restartCounter() call.
     */
    private var sensorStatistics: SensorCounterStatistics = SensorCounterStatistics()

    /**
     * One background looper, started lazily on first use; every sensor callback is posted here so
     * readings are handled one at a time in arrival order.
     */
    private val threadHandler: Handler by lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply { start() }.looper.let { Handler(it) }
    }

    /**
     * Returns today's count plus a running total of full past days kept in storage, and returns 0
     * when the time is in the future, nothing is stored, or parsing fails.
     */
    @Synchronized
    fun getStepsSince(time: Long): Int {
        // Both times are cut to the start of their day, so any moment inside today takes the first
        // branch.
        val startDay = DateUtils.beginTimeOf(Date(time))
        val todayStart = DateUtils.beginTimeOf(Date(System.currentTimeMillis()))
        return when {
            startDay == todayStart -> getTodaySteps()
            todayStart > startDay -> {
                val raw = mmkvWithID?.decodeString(storageKey, null)
                if (raw != null) {
                    try {
                        val moduleFull = JSON.parseObject(raw, ModuleFull::class.java)
                        var startTime: Long = startDay
                        // Once a running total exists, counting resumes the day after the last day
                        // already summed, and the requested start day is ignored. Example:
                        // totalStepEndTime is Monday and today is Thursday, so Tuesday and
                        // Wednesday are added to the stored totalStep.
                        if (moduleFull.totalStepEndTime > 0) {
                            startTime = moduleFull.totalStepEndTime + 24 * 60 * 60 * 1000
                        }
                        var totalSteps = moduleFull.totalStep
                        val stepRecord = moduleFull.stepRecord
                        val endTime = todayStart
                        var totalStepEndTime: Long = 0

                        // Walks one day at a time, 86,400,000 ms per step, up to but excluding
                        // today's start, so today is never folded into the stored total.
                        for (dayBegin in startTime until endTime step 24 * 60 * 60 * 1000L) {
                            if (dayBegin == endTime) {
                                if (FeatureFlags.getToastShown()) {
                                    LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils.format(Date(dayBegin), DateStyle.YYYY_MM_DD) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                                break
                            }
                            if (FeatureFlags.getToastShown()) {
                                LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils.format(Date(dayBegin), DateStyle.YYYY_MM_DD) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                            totalStepEndTime = dayBegin

                            // A stored day counts only when buildTodayFromHours() accepts it,
                            // meaning every hour is filled. A missing or partly filled day falls
                            // back to the default model's totals.
                            val concurrentSkipListSet = stepRecord.get(dayBegin)
                            val moduleToday = if (concurrentSkipListSet != null) {
                                if (FeatureFlags.getToastShown()) {
                                    LogWriter2.log(DateUtils.format(Date(dayBegin), DateStyle.YYYY_MM_DD) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                                val fullModuleToday = buildTodayFromHours(concurrentSkipListSet)
                                if (fullModuleToday != null) {
                                    if (FeatureFlags.getToastShown()) {
                                        LogWriter2.log(DateUtils.format(Date(dayBegin), DateStyle.YYYY_MM_DD) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    }
                                    fullModuleToday
                                } else {
                                    val defaultModuleToday = ModuleToday()
                                    val defaultCommonModel = CommonModel()
                                    defaultModuleToday.stepRecord = defaultCommonModel.commonRecord
                                    if (FeatureFlags.getToastShown()) {
                                        LogWriter2.log(DateUtils.format(Date(dayBegin), DateStyle.YYYY_MM_DD) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    }
                                    defaultModuleToday
                                }


                            } else {
                                if (FeatureFlags.getToastShown()) {
                                    LogWriter2.log(DateUtils.format(Date(dayBegin), DateStyle.YYYY_MM_DD) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    LogWriter2.log(DateUtils.format(Date(dayBegin), DateStyle.YYYY_MM_DD) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                                val defaultModuleToday = ModuleToday()
                                val defaultCommonModel = CommonModel()
                                defaultModuleToday.stepRecord = defaultCommonModel.commonRecord
                                defaultModuleToday
                            }

                            // Each counted day adds its whole-day total, not the part after the
                            // requested time.
                            totalSteps += moduleToday.getTotalSteps()
                        }

                        // The new total and the last summed day are written back, so the next call
                        // adds only days not yet counted.
                        moduleFull.totalStep = totalSteps
                        if (totalStepEndTime > 0) {
                            moduleFull.totalStepEndTime = totalStepEndTime
                        }
                        mmkvWithID?.encode(storageKey, JSON.toJSONString(moduleFull))
                        // Today's count is added fresh on each call because it is never part of
                        // the stored sum.
                        getTodaySteps() + totalSteps
                    } catch (e: Exception) {
                        0
                    }
                } else {
                    0
                }

            }
            else -> 0
        }
    }

    /**
     * Runs the string through ByteCodec with the arguments shown, then Base64 with flag 2, which
     * is Android's NO_WRAP, so the output has no line breaks.
     */
    fun encodeBase64(s: String): String {
        val encoded = Base64.encode(ByteCodec.encode(s, 9, true), 2)
        return String(encoded, StandardCharsets.UTF_8)
    }

    /**
     * Reverses encodeBase64: decodes NO_WRAP Base64, then passes the bytes back through ByteCodec
     * with the same arguments.
     */
    fun decodeBase64(s: String): String {
        val decoded = ByteCodec.decode(Base64.decode(s, 2), 9, true)
        return decoded
    }

    /**
     * Rebuilds currentToday and previousToday, first from storage and otherwise from scratch. It
     * runs at start, after clock or day anomalies, and after gaps longer than one day.
     */
    private fun loadState() {
        val raw = mmkvWithID?.decodeString(storageKey, null)
        var loaded = false
        if (null != raw) {
            try {
                val restored = JSON.parseObject(raw, ModuleFull::class.java)
                val now = System.currentTimeMillis()
                // The stored state is reused only when both models exist and the saved today was
                // created on the current calendar day. Minutes between its last update and now are
                // then copied from the reference.
                if (null != restored.moduleToday && null != restored.referenceModuleToday) {
                    val mt = restored.moduleToday!!
                    if (DateUtils.isSameDay(mt.createTime, now)) {
                        previousToday = restored.referenceModuleToday
                        currentToday = restored.moduleToday
                        currentToday?.apply {
                            copyHourlySteps(lastUpdateTime, System.currentTimeMillis())
                        }
                        loaded = true
                    }
                }
            } catch (ignore: Exception) {
            }
        }
        // Fresh rebuild: pick a reference day, start an empty today stamped now, then fill from
        // midnight to now.
        if (!loaded) {
            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            previousToday = loadToday()
            val currentTime = System.currentTimeMillis()
            val fullModuleToday = ModuleToday()
            fullModuleToday.createTime = currentTime
            currentToday = fullModuleToday
            // With no server count, midnight-to-now minutes are copied straight from the
            // reference. With one, that count is spread over the same span using the reference
            // minutes as weights.
            val uploadedSteps = lastSyncTime
            if (null == uploadedSteps) {
                copyHourlySteps(DateUtils.beginTimeOf(Date(currentTime)), currentTime)
            } else {
                recordSteps(DateUtils.beginTimeOf(Date(currentTime)), currentTime, uploadedSteps.toDouble())
            }
            // Saving right away means a restart later today takes the restore path instead of
            // rebuilding again.
            saveToday(currentToday)
        }
    }

    /**
     * Drops only the stored moduleToday and keeps the per-day history, which forces the next
     * loadState() to rebuild. Unreadable JSON is left as it is.
     */
    private fun clearTodayHours() {
        LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val raw = mmkvWithID?.decodeString(storageKey, null)
        if (null != raw) {
            try {
                val restored = JSON.parseObject(raw, ModuleFull::class.java)
                restored.moduleToday = null
                mmkvWithID?.encode(storageKey, JSON.toJSONString(restored))
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Spreads a step total over a time span, writing into currentToday and using previousToday as
     * the weights; it does nothing while either is null.
     */
    private fun recordSteps(fromTime: Long, toTime: Long, total: Double) {
        val current = currentToday
        val previous = previousToday
        distributeHourlySteps(fromTime, toTime, total, current, previous)
    }

    /**
     * Each reading carries a step count (stepOffset) covering the span from lastStepToday to
     * stepToday. The reading is compared with currentToday.lastUpdateTime to decide whether to
     * reload, ignore it, fill a gap, or record it.
     */
    private fun startSensorCounter() {
        sensorStatistics.setCallback { counter: SensorCounter ->
            threadHandler.post {
                if (counter.isValid()) {
                    val current = currentToday

                    if (null != current) {
                        val now: Long = System.currentTimeMillis()
                        // 基准步数时间超过当前时间，错误
                        if (current.lastUpdateTime > now) {
                            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            clearTodayHours()
                            loadState()
                            return@post
                        }
                        // The reading began before the last update. If it also ended before, it
                        // was already covered and is dropped.
                        if (counter.lastStepToday < current.lastUpdateTime) {
                            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            if (counter.stepToday < current.lastUpdateTime) {
                                LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                return@post
                            }
                            // The reading overlaps the last update. Whole days before that
                            // update's day are filled first, then only the part after
                            // lastUpdateTime is recorded.
                            addStepsBetween(this@InnerAutoLeanStepCounter, counter.stepOffset, counter.stepToday, counter.lastStepToday, current.lastUpdateTime)
                            distributeSteps(this@InnerAutoLeanStepCounter, counter.stepOffset, counter.stepToday, counter.lastStepToday, current.lastUpdateTime, current.lastUpdateTime)
                            return@post
                        }
                        // 多天跨度检测
                        LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // A reading that starts on a later day than the last update means the
                        // model missed at least one day boundary, so it is rebuilt instead of
                        // patched.
                        if (DateUtils.daysBetween(DateUtils.truncateToDay(counter.lastStepToday), DateUtils.truncateToDay(current.lastUpdateTime)) > 0) {
                            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            clearTodayHours()
                            loadState()
                            return@post
                        }
                        // 时间跨分钟检测
                        LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // Comparison is at minute resolution. When the reading starts in a later
                        // minute, the gap since the last update is first filled by copying
                        // reference minutes.
                        if (DateUtils.format(Date(counter.lastStepToday), DateStyle.YYYY_MM_DD_HH_MM) == DateUtils.format(Date(current.lastUpdateTime), DateStyle.YYYY_MM_DD_HH_MM)) {
                            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else {
                            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // After this copy and the distributeSteps() call below, the gap holds
                            // reference values and the reading's own span holds its scaled steps.
                            copyHourlySteps(current.lastUpdateTime, counter.lastStepToday)
                        }
                        // 计算到现在的步数
                        distributeSteps(this@InnerAutoLeanStepCounter, counter.stepOffset, counter.stepToday, counter.lastStepToday, current.lastUpdateTime, counter.lastStepToday)
                    }
                }
            }
        }
    }

    /**
     * Order matters: the models must exist before callbacks arrive, or every reading is skipped
     * because currentToday is null.
     */
    private fun restartCounter() {
        loadState()
        startSensorCounter()
    }

    private fun saveCurrentToday() {
        saveToday(currentToday)
    }

    /**
     * Merges one day model into the stored per-day history and replaces the stored moduleToday and
     * referenceModuleToday. A null model writes nothing.
     */
    private fun saveToday(today: ModuleToday?) {
        LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (today != null) {
            val raw = mmkvWithID?.decodeString(storageKey, null)
            var dayStorage: ModuleFull? = null
            if (raw != null) {
                try {
                    dayStorage = JSON.parseObject(raw, ModuleFull::class.java)
                } catch (e: Exception) {
                    //ignore
                }
            }
            if (dayStorage == null) {
                dayStorage = ModuleFull()
            }
            // History is keyed by the day of today.createTime. Saving the same day again replaces
            // its hour set.
            val record = dayStorage.stepRecord
            val daySet = ConcurrentSkipListSet<ModuleHour>()
            for (h in today.stepRecord) {
                // Hours with no creation time take the day's, so they carry a time once stored.
                if (h.createTime == 0L) {
                    h.createTime = today.createTime
                }
                daySet.add(h)
            }
            // Saving a past day from distributePreviousDays() also makes it the stored
            // moduleToday. loadState() restores a stored today only when it was created on the
            // current day.
            record.set(DateUtils.truncateToDay(today.createTime), daySet)

            // 遍历所有
            val it = record.keys.iterator()
            var removeTime: MutableList<Long> = ArrayList()
            while (it.hasNext()) {
                val time: Long = it.next()
                // Entries more than 7 days apart from today, as DateUtils.daysBetween counts them,
                // are dropped. An entry exactly 7 days back stays, which is the day loadToday()
                // looks for first.
                if (DateUtils.daysBetween(DateUtils.truncateToDay(System.currentTimeMillis()), DateUtils.truncateToDay(time)) > 7) {
                    //如果大于7天则移除当前
                    removeTime.add(time)
                }
            }
            if (!removeTime.isEmpty()) {
                for (time in removeTime) {
                    record.remove(time)
                }
            }
            dayStorage.stepRecord = record
            // The reference is stored with the day, so a same-day restore gets back the same
            // weights.
            dayStorage.moduleToday = today
            dayStorage.referenceModuleToday = previousToday
            val json = JSON.toJSONString(dayStorage)
            if (FeatureFlags.getToastShown()) {
            }
            mmkvWithID?.encode(storageKey, json)
        }
    }

    /**
     * Synchronized with getStepsSince(); returns 0 until a today model exists.
     */
    @Synchronized
    fun getTodaySteps(): Int {
        val steps = currentToday?.getCurrentSteps()
        if (steps != null) {
            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + steps)
            return steps
        } else {
            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return 0
        }
    }

    /**
     * Spreads total over the minutes from start up to end (end minute excluded), in proportion to
     * the reference minutes. Only hour and minute are read, so both times must fall on the same
     * day, and an end hour earlier than the start hour writes nothing.
     */
    private fun distributeHourlySteps(start: Long, end: Long, total: Double, current: ModuleToday?, empty: ModuleToday?) {
        if (current == null || empty == null) {
            return
        }
        val starDate = Date(start)
        val endDate = Date(end)
        val startHour = DateUtils.getHour(starDate)
        val startMinute = DateUtils.getMinute(starDate)
        val endHour = DateUtils.getHour(endDate)
        val endMinute = DateUtils.getMinute(endDate)
        //同一小时内
        if (startHour == endHour) {
            // First pass sums the reference weights inside the span.
            var countSteps = BigDecimal(0)
            for (m in startMinute until endMinute) {
                val s = empty.stepRecord.get(startHour).stepMinute.get(m)
                if (s != null) {
                    countSteps = countSteps.add(BigDecimal(s))
                }
            }
            // 参考数据在时间段内没有步数时，按默认模型的比例分配
            if (countSteps.signum() == 0 && startMinute < endMinute) {
                // All-zero weights cannot be divided by, so the call repeats with the default
                // model. The guard on startMinute < endMinute keeps an empty span from looping
                // forever.
                return distributeHourlySteps(start, end, total, current, ModuleToday().apply { stepRecord = CommonModel().commonRecord })
            }
            for (m in startMinute until endMinute) {
                val s = empty.stepRecord.get(startHour).stepMinute.get(m)
                if (s != null) {
                    val hour = current.stepRecord.get(startHour)
                    hour.hasFill = true
                    // Each minute gets weight divided by the sum, times total, with 100-digit
                    // half-up rounding. Example: weights 10 and 30 give a sum of 40, so a total of
                    // 100 becomes 25 and 75. Minutes whose reference value is null are left
                    // unwritten.
                    hour.stepMinute.put(m, BigDecimal(s).divide(countSteps, 100, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal(total)).toDouble())
                }
            }
        } else if (startHour < endHour) {
            // 先统计参考数据在时间段内的总步数，再按比例分配
            var countSteps = BigDecimal(0)
            // Spans over several hours take the start minute in the first hour, the end minute in
            // the last hour, and all 60 minutes in the hours between.
            for (i in startHour..endHour) {
                val sMinute = if (i == startHour) startMinute else 0
                val eMinute = if (i == endHour) endMinute else 60
                for (m in sMinute until eMinute) {
                    val s = empty.stepRecord.get(i).stepMinute.get(m)
                    if (s != null) {
                        countSteps = countSteps.add(BigDecimal(s))
                    }
                }
            }
            // 参考数据在时间段内没有步数时，按默认模型的比例分配
            if (countSteps.signum() == 0) {
                // Same fallback to the default model's weights when the reference has no steps in
                // the span.
                return distributeHourlySteps(start, end, total, current, ModuleToday().apply { stepRecord = CommonModel().commonRecord })
            }
            for (i in startHour..endHour) {
                val sMinute = if (i == startHour) startMinute else 0
                val eMinute = if (i == endHour) endMinute else 60
                for (m in sMinute until eMinute) {
                    val s = empty.stepRecord.get(i).stepMinute.get(m)
                    if (s != null) {
                        val hour = current.stepRecord.get(i)
                        hour.hasFill = true
                        hour.stepMinute.put(m, BigDecimal(s).divide(countSteps, 100, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal(total)).toDouble())
                    }
                }
            }
        }
        // The stamp is the time of processing, not end. Later readings are measured against it.
        current.lastUpdateTime = System.currentTimeMillis()
    }

    /**
     * Picks the reference day: the stored day seven days back, else yesterday, else the default
     * model. A stored day qualifies only when every hour is filled, and read errors fall through
     * to the default.
     */
    private fun loadToday(): ModuleToday {
        val raw = mmkvWithID?.decodeString(storageKey, null)
        if (raw != null) {
            try {
                val today = JSON.parseObject(raw, ModuleFull::class.java)
                val saveToday = today.stepRecord
                val currentTime = System.currentTimeMillis()

                // 使用7天前的数据
                DateUtils.truncateToDay(DateUtils.truncateToDay(currentTime) - 7 * 24 * 60 * 60 * 1000).also {
                    // The chosen model's createTime is set to that past day, and referenceMode
                    // records which source won: 7 or 1.
                    val set = saveToday.get(it)
                    if (set != null) {
                        val referenceMode = it
                        val fullModuleToday = buildTodayFromHours(set)
                        if (fullModuleToday != null) {
                            fullModuleToday.createTime = referenceMode
                            fullModuleToday.referenceMode = 7
                            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            if (FeatureFlags.getToastShown()) {
                                LogWriter2.log(fullModuleToday.toJson())
                            }
                            LogWriter2.log(fullModuleToday.toJson())
                            return fullModuleToday
                        }
                    }
                }
                // 使用昨天的数据
                DateUtils.truncateToDay(DateUtils.truncateToDay(currentTime) - 24 * 60 * 60 * 1000).also {
                    // Used only when the day seven days back is missing or has unfilled hours.
                    val set = saveToday.get(it)
                    if (set != null) {
                        val referenceMode = it
                        val fullModuleToday = buildTodayFromHours(set)
                        if (fullModuleToday != null) {
                            fullModuleToday.createTime = referenceMode
                            fullModuleToday.referenceMode = 1
                            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            if (FeatureFlags.getToastShown()) {
                                LogWriter2.log(fullModuleToday.toJson())
                            }
                            LogWriter2.log(fullModuleToday.toJson())
                            return fullModuleToday
                        }
                    }
                }


            } catch (e: Exception) {
                // ignore
            }
        }
        // 使用默认的
        val fullModuleToday = ModuleToday()
        // The default model is used when storage is empty or unreadable, or when neither past day
        // qualifies.
        fullModuleToday.stepRecord = CommonModel().commonRecord
        LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (FeatureFlags.getToastShown()) {
            LogWriter2.log(fullModuleToday.toJson())
        }
        LogWriter2.log(fullModuleToday.toJson())
        return fullModuleToday
    }

    /**
     * Copies reference minute values unscaled into currentToday for the minutes from start up to
     * end (end minute excluded). The same-day and hour-order limits of distributeHourlySteps()
     * apply.
     */
    private fun copyHourlySteps(start: Long, end: Long) {
        val current = currentToday
        val previous = previousToday
        if (current == null || previous == null) {
            return
        }
        val starDate = Date(start)
        val endDate = Date(end)
        val startHour = DateUtils.getHour(starDate)
        val startMinute = DateUtils.getMinute(starDate)
        val endHour = DateUtils.getHour(endDate)
        val endMinute = DateUtils.getMinute(endDate)
        // 同一小时内
        if (startHour == endHour) {
            // Only minutes the reference holds are copied and marked filled; the others keep
            // whatever currentToday had.
            for (m in startMinute until endMinute) {
                val s = previous.stepRecord.get(startHour).stepMinute.get(m)
                if (s != null) {
                    val hour = current.stepRecord.get(startHour)
                    hour.hasFill = true
                    hour.stepMinute.put(m, s)
                }
            }
        } else if (startHour < endHour) {
            for (i in startHour..endHour) {
                val sMinute = if (i == startHour) startMinute else 0
                val eMinute = if (i == endHour) endMinute else 60
                for (m in sMinute until eMinute) {
                    val s = previous.stepRecord.get(i).stepMinute.get(m)
                    if (s != null) {
                        val hour = current.stepRecord.get(i)
                        hour.hasFill = true
                        hour.stepMinute.put(m, s)
                    }
                }
            }
        }
        current.lastUpdateTime = System.currentTimeMillis()
    }

    /**
     * Returns null when any hour is not marked filled. Otherwise it returns a fresh day model
     * holding exactly the given hour objects, with an empty set giving an empty model.
     */
    private fun buildTodayFromHours(hours: ConcurrentSkipListSet<ModuleHour>): ModuleToday? {
        val h: MutableIterator<ModuleHour> = hours.iterator()
        //检测小时记录是否已填充
        while (h.hasNext()) {
            val ele = h.next()
            if (!ele.hasFill) {
                return null
            }
        }
        //新建一个并设置
        val fullModuleToday = ModuleToday()
        // The new model's default hours are removed so the stored hours replace them instead of
        // adding to them.
        fullModuleToday.stepRecord.clear()
        for (ele in hours) {
            fullModuleToday.stepRecord.add(ele)
        }
        return fullModuleToday
    }

    /**
     * Opened lazily on first access with mmkvId, which must already hold its value by then.
     */
    private val mmkvWithID: MMKV? by lazy {
        MMKV.mmkvWithID(mmkvId)
    }

    companion object {
        /**
         * Created on first getInstance() call.
         */
        private val innerAutoLeanStepCounter: InnerAutoLeanStepCounter by lazy { InnerAutoLeanStepCounter() }
        private var mmkvId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private var storageKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fun getInstance(): InnerAutoLeanStepCounter {
            return innerAutoLeanStepCounter
        }

        // 从前一天开始逐天向前补齐历史记录
        private fun distributePreviousDays(module: InnerAutoLeanStepCounter, hourly: Double, start: Long, end: Long) {
            // Fills whole past days backward, starting with the day before end's day, while that
            // day starts after start. Example: start Monday 15:00 and end Thursday 10:00 fill
            // Wednesday and then Tuesday, and Monday is skipped because its midnight is before
            // 15:00.
            val dayStart = DateUtils.beginTimeOf(Date(end))
            val date = DateUtils.addDays(Date(dayStart), -1)
            val time = date.time
            // Each recursion passes this day's start as the new end, which moves one day back
            // until the condition fails.
            if (time > start) {
                val dayEnd = DateUtils.endTimeOf(date)
                val reference = module.loadToday()
                val pastToday = ModuleToday()
                pastToday.createTime = time
                val dayEndTime = DateUtils.endTimeOf(date)
                if (FeatureFlags.getToastShown()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils.format(Date(time), DateStyle.YYYY_MM_DD_HH_MM) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils.format(Date(dayEndTime), DateStyle.YYYY_MM_DD_HH_MM)
                }
                // hourly is a step rate per millisecond, so the day's share is that rate times the
                // day's length in ms. The weights come from loadToday(), which is measured from
                // the current time, not from the day being filled.
                module.distributeHourlySteps(time, dayEndTime, BigDecimal(hourly).multiply(BigDecimal(dayEnd - time)).toDouble(), pastToday, reference)
                module.saveToday(pastToday)
                // Each filled day is saved before moving on, so partial progress persists.
                distributePreviousDays(module, hourly, start, time)
            }
        }

        /**
         * Turns one reading into steps for the span from startDate to stepToday, at a rate of
         * counterStep divided by the reading's length in ms. Example: 600 steps over 600,000 ms is
         * 0.001 per ms, so a startDate 300,000 ms before stepToday records 300 steps.
         */
        private fun distributeSteps(module: InnerAutoLeanStepCounter, counterStep: Double, stepToday: Long, lastStepToday: Long, referenceMode: Long, startDate: Long) {
            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val currentTime = System.currentTimeMillis()
            // Counts the days between the reading's end and referenceMode, the last update, to
            // choose between filling within today, across one midnight, or rebuilding.
            val daysApart = DateUtils.daysBetween(DateUtils.truncateToDay(stepToday), DateUtils.truncateToDay(referenceMode))
            when {
                daysApart == 0 -> {
                    //同一天
                    LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // When startDate equals lastStepToday, the whole counterStep lands in the
                    // span.
                    module.recordSteps(startDate, stepToday, BigDecimal(counterStep).divide(BigDecimal(stepToday - lastStepToday), 100, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal(stepToday - startDate)).toDouble())
                    module.saveCurrentToday()
                }
                else -> {
                    //跨天
                    LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // First the old day is filled up to its end and saved, then the rest is
                    // handled by how many days passed.
                    var dayBoundary = DateUtils.endTimeOf(Date(referenceMode))
                    module.recordSteps(startDate, dayBoundary, BigDecimal(counterStep).divide(BigDecimal(stepToday - lastStepToday), 100, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal(dayBoundary - startDate)).toDouble())
                    module.saveCurrentToday()
                    when (daysApart) {
                        1 -> {
                            //隔天
                            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // One midnight passed: a new reference is chosen, a new today starts,
                            // and the steps from midnight to the reading's end are spread into it.
                            module.previousToday = module.loadToday()
                            val fullModuleToday = ModuleToday()
                            fullModuleToday.createTime = currentTime
                            module.currentToday = fullModuleToday
                            dayBoundary = DateUtils.beginTimeOf(Date(currentTime))
                            module.recordSteps(dayBoundary, stepToday, BigDecimal(counterStep).divide(BigDecimal(stepToday - lastStepToday), 100, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal(stepToday - dayBoundary)).toDouble())
                            module.saveCurrentToday()
                        }
                        else -> {
                            // More than one day apart: the current day is dropped and rebuilt
                            // rather than spread across the gap.
                            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            module.clearTodayHours()
                            module.loadState()
                        }
                    }
                }
            }
        }

        /**
         * Runs only when the reading started on an earlier day than the last update. It fills the
         * whole days between them at the reading's rate.
         */
        private fun addStepsBetween(module: InnerAutoLeanStepCounter, counterStep: Double, stepToday: Long, lastStepToday: Long, referenceMode: Long) {
            // tt is the day count between the last update's day and the reading's start day.
            val tt = DateUtils.daysBetween(DateUtils.truncateToDay(referenceMode), DateUtils.truncateToDay(lastStepToday))
            if (tt > 0) {
                LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Rate is steps per millisecond, kept to 100 digits before conversion to Double.
                val hourly = BigDecimal(counterStep).divide(BigDecimal(stepToday - lastStepToday), 100, BigDecimal.ROUND_HALF_UP).toDouble()
                distributePreviousDays(module, hourly, lastStepToday, referenceMode)
            }
        }

        /**
         * Reads the sync reply, decrypts its payload with the user id, and parses StepSyncData.
         * Every path then calls restartCounter() exactly once.
         */
        private fun handleSyncResponse(module: InnerAutoLeanStepCounter, response: JSONObject) {
            response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.also { ds ->
                var decy = ds.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                var enc = ds.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val userInfo = ComponentManager.getInstance().getUserProvider().userInfo
                var dec: String? = null
                try {
                    // Decryption failure leaves dec null, and parsing then fails or yields
                    // nothing, so the restart runs without a server count.
                    dec = AesCrypto.decrypt(decy, userInfo?.userId, enc)
                } catch (ignored: Exception) {
                    //ignore
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dec
                var td: StepSyncData? = null
                try {
                    td = JSON.parseObject(dec, StepSyncData::class.java)
                } catch (ignored: Exception) {
                    //ignore
                }
                // A parsed result sets lastSyncTime only when uploaded today with a positive
                // count; otherwise the previous value stays.
                td?.also { t ->
                    val currentTime = System.currentTimeMillis()
                    // Counts from a different calendar day are ignored because they don't describe
                    // today's steps.
                    if (DateUtils.isSameDay(currentTime, t.uploadTime)) {
                        val uploadedSteps: Long = t.uploadSteps
                        if (uploadedSteps > 0) {
                            // 上报的值有效，记录下来
                            module.lastSyncTime = uploadedSteps
                        }
                    }
                    // The return stops the fallback restart below from running a second time.
                    module.restartCounter()
                    return
                }
            }
            // Reached when the reply has no payload object or the payload does not parse.
            module.restartCounter()
        }

        /**
         * A failed request still starts counting, just without a server count.
         */
        private fun onSyncError(module: InnerAutoLeanStepCounter, error: VolleyError) {
            module.restartCounter()
        }
    }

    /**
     * Entry point: the counter starts only after the sync finishes, through either callback.
     */
    fun start() {
        // Exceptions thrown while starting the request skip the sync and start counting directly.
        try {
            StepUploader.getInstance().uploadState({ response -> handleSyncResponse(this@InnerAutoLeanStepCounter, response) }, { error -> onSyncError(this@InnerAutoLeanStepCounter, error) })
        } catch (e: Exception) {
            restartCounter()
        }

    }
}
