package com.valsarex.system.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import schedulers.SchedulerProvider

/** RxJava schedulers of the app: work on the IO or computation pools, results on the main thread. */
class RxSchedulers : SchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()
    override fun computation(): Scheduler = Schedulers.computation()
    override fun main(): Scheduler = AndroidSchedulers.mainThread()
}
