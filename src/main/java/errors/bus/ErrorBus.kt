/*
 * Process-wide relay: any code posts throwables with post, and subscribers to errors receive them
 * on the Android main thread.
 */
package errors.bus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import relay.EventSubject

object ErrorBus {
    private val errorSubject = EventSubject.create<Throwable>()

    val errors: Observable<Throwable> = errorSubject.observeOn(AndroidSchedulers.mainThread())

    fun post(e: Throwable) {
        errorSubject.accept(e)
    }
}
