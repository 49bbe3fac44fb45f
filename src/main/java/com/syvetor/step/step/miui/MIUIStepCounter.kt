/*
 * Reads step records from a content provider and reports their total to a callback, running each
 * query on BackgroundExecutor2. If no resolver or cursor is available, the count comes from
 * InnerStepCounter instead. startStepCounter polls today's count every five minutes on the io
 * scheduler and stores each subscription under its callback. stopStepCounter must therefore
 * receive the same callback to cancel that polling.
 */
package com.syvetor.step.step.miui

import android.content.ContentResolver
import android.database.Cursor
import com.syvetor.step.step.inner.InnerStepCounter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import unnamed.AppHelper
import unnamed.BackgroundExecutor2
import unnamed.DateUtils
import unnamed.DeviceSupport
import unnamed.StepCounter
import unnamed.StepProvider
import unnamed.StringDecoder

class MIUIStepCounter : StepCounter {
  companion object Availability {
    /**
     * Columns are read by position, so the provider's column order must match StepRecord's
     * constructor: id, begin, end, mode, steps.
     */
    private val projection: Array<out String> = arrayOf()

    fun isAvailable(): Boolean {
      return DeviceSupport.isSupported()
    }
  }

  /**
   * Lookup uses the lambda's equals, which in practice means passing the same instance to start
   * and stop.
   */
  private val disposables: HashMap<(steps: Int) -> Unit, Disposable> = HashMap()

  /**
   * Returns null only when there is no resolver or the query yields no cursor; an empty result
   * gives an empty list, which getStepsSince sums to zero instead of falling back.
   */
  private fun queryStepRecords(selection: String, selectionArgs: Array<String>): LinkedList<StepRecord>? {
    val contentResolver: ContentResolver? = AppHelper.getApplication().contentResolver
    if (contentResolver != null) {
      var cursor: Cursor? = contentResolver.query(StepProvider.CONTENT_URI, projection, selection, selectionArgs, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      if (cursor != null) {
        val records: LinkedList<StepRecord> = LinkedList()
        if (cursor.moveToFirst()) {
          do {
            val record: StepRecord = StepRecord(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2),
                cursor.getInt(3), cursor.getInt(4))
            records.add(record)
          } while (cursor.moveToNext())
        }
        // Close cursor after reading
        cursor.close()
        return records
      }
    }
    return null
  }

  /**
   * Runs on the caller's thread; stepsSince is what moves it onto the executor.
   */
  private fun getStepsSince(time: Long, callback: (steps: Int) -> Unit) {
    val selection = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // Range from the given time up to now
    val beginTs: String = DateUtils.beginTimeOf(Date(time)).toString()
    val endTs: String = DateUtils.endTimeOf(Date(System.currentTimeMillis())).toString()
    val args: Array<String> = arrayOf(beginTs, endTs)
    val allRecords: LinkedList<StepRecord>? = queryStepRecords(selection, args)
    if (allRecords != null) {
      // The sum is a Long cut to Int on delivery. For example, records of mode 1 with 100 steps,
      // mode 2 with 50 and mode 0 with 30 report 150.
      var steps: Long = 0
      for (record: StepRecord in allRecords) {
        // Count only records of mode 1, 2 or 3
        if (record.mode == 1 || record.mode == 2 || record.mode == 3) {
          steps += record.steps
        }
      }
      callback(steps.toInt())
    } else {
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      // No records from the Xiaomi provider, fall back to our own counter
      val fallbackCounter = InnerStepCounter()
      fallbackCounter.getTodaySteps { callback(it) }
    }
  }

  override fun stepsSince(time: Long, callback: (steps: Int) -> Unit) {
    // The callback fires on the executor's thread, not the caller's.
    BackgroundExecutor2.getInstance().execute({ getStepsSince(time, callback) })
  }

  override fun init() {

  }

  override fun startStepCounter(callback: (steps: Int) -> Unit): Boolean {
    val isSupported: Boolean = isAvailable()

    // With zero initial delay, the first reading is taken at once, then every five minutes.
    Observable.interval(0, 5, TimeUnit.MINUTES, Schedulers.io()).subscribe(object : Observer<Long> {
      override fun onSubscribe(d: Disposable) {
        // onSubscribe runs before the first tick, so the subscription is cancellable immediately.
        disposables.put(callback, d)
      }

      override fun onNext(long: Long) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        getTodaySteps { steps ->
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + steps
          callback(steps)
        }
      }

      override fun onError(e: Throwable) {
      }

      override fun onComplete() {

      }

    })
    // Polling is started whatever isAvailable returns.
    return isSupported
  }

  override fun getTodaySteps(callback: (steps: Int) -> Unit) {
    stepsSince(System.currentTimeMillis(), callback)
  }

  override fun stopStepCounter(callback: (steps: Int) -> Unit) {
    // An unregistered callback leaves nothing to dispose, and the remove does nothing.
    val disposable: Disposable? = disposables.get(callback)
    disposable?.dispose()
    disposables.remove(callback)
  }

  class StepRecord(var id: Int = 0, val beginTime: Long = 0, val endTime: Long = 0, val mode: Int = 0, val steps: Int = 0) {
  }

}
