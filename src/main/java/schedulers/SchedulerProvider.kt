package schedulers

import io.reactivex.Scheduler

/**
 * The schedulers that Rx chains subscribe and observe on. The callers name the same two threads
 * in several ways: all of the main-thread names give [main], all of the background ones [io].
 */
interface SchedulerProvider {
    fun io(): Scheduler
    fun computation(): Scheduler
    fun main(): Scheduler

    fun ui(): Scheduler = main()
    fun mainThread(): Scheduler = main()
    fun uiThread(): Scheduler = main()
    fun mainScheduler(): Scheduler = main()
    fun scheduler(): Scheduler = main()
    fun ioScheduler(): Scheduler = io()
    fun background(): Scheduler = io()
}
