/*
 * Holds back an RxJava Single's success or error until a minimum time has passed. Success is
 * padded by zipping with a timer. Errors are delayed by hand, because zip would otherwise fail
 * immediately.
 */
package com.soldavex.partnernet.extensions

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Makes this Single take at least the given time, whether it succeeds or fails.
 */
fun <T> Single<T>.minDelay(time: Long, unit: TimeUnit, scheduler: Scheduler = Schedulers.computation()): Single<T> {
    // Measured when minDelay is called, not when the returned Single is subscribed.
    val timeSpent = scheduler.now(TimeUnit.MILLISECONDS)

    val minDelay = TimeUnit.MILLISECONDS.convert(time, unit)

    val timerObs = Single.timer(time, unit, scheduler)

    val error: (Throwable) -> SingleSource<T> = {
        val finish = scheduler.now(TimeUnit.MILLISECONDS)
        val dif = finish - timeSpent
        val delay = minDelay - dif
        if (delay > 0) {
            // For a 500 ms minimum and a failure after 200 ms, the delay is 300 ms. The final true
            // delays the error as well instead of emitting it at once.
            Single.error<T>(it).delay(delay, TimeUnit.MILLISECONDS, scheduler, true)
        } else {
            Single.error(it)
        }
    }

    val errorObs = onErrorResumeNext(error)

    // The timer's value is discarded. zip emits only after both sources finish, so success arrives
    // after the longer of the work and the timer.
    return Single.zip<Long, T, T>(timerObs, errorObs, BiFunction { _, second -> second })
}
