/*
 * Adapts StepCounter to the InnerAutoLeanStepCounter singleton: init starts it, and the today and
 * since queries hand its results synchronously to the callback. startStepCounter polls today's
 * count every 60 seconds, and the subscription is stored under its callback so that
 * stopStepCounter can dispose it later.
 */
package com.syvetor.step.step.inner

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.StepCounter
import unnamed.StringDecoder

class InnerStepCounter : StepCounter {
    /**
     * Keyed by the callback object itself, so stop needs the same instance that was passed to
     * start; a repeated start with that instance overwrites its entry.
     */
    private val subscriptions = HashMap<(Int) -> Unit, Disposable?>()

    override fun init() {
        InnerAutoLeanStepCounter.getInstance().start()
    }

    override fun getTodaySteps(callback: (Int) -> Unit) {
        callback.invoke(InnerAutoLeanStepCounter.getInstance().getTodaySteps())
    }

    override fun stepsSince(time: Long, callback: (Int) -> Unit) {
        callback.invoke(InnerAutoLeanStepCounter.getInstance().getStepsSince(time))
    }

    override fun startStepCounter(callback: (Int) -> Unit): Boolean {

        // Emits 0, 1, 2, … at once and then every 60 seconds on an io thread, so the callback
        // never runs on the caller's thread.
        Observable.interval(
            0,
            60,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
            .subscribe(object : Observer<Any> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    // onSubscribe runs before the first emission, so the handle is stored before
                    // any tick.
                    subscriptions[callback] = d
                }

                override fun onNext(t: Any) {
                    val tick = (t as Number).toLong()
                    onTick(tick)
                }

                override fun onError(e: Throwable) {
                }

                private fun onTick(tick: Long) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // getTodaySteps invokes its lambda synchronously, so the callback receives the
                    // count on the same io thread.
                    getTodaySteps { steps ->
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + steps
                        callback.invoke(steps)
                    }
                }
            })
        return true
    }

    override fun stopStepCounter(callback: (Int) -> Unit) {
        // For a callback that was never started, both the dispose and the remove do nothing.
        subscriptions[callback]?.dispose()
        subscriptions.remove(callback)
    }

}
