package errors.bus

import N4.c_2
import io.reactivex.Observable
import na.a_2

object ErrorBus {
    private val errorSubject = c_2.R<Throwable>()

    /**
     * Subscribers read posted throwables through this, built from errorSubject.
     */
    val errors: Observable<Throwable> = errorSubject.C(a_2.a())

    fun post(e: Throwable) {
        errorSubject.accept(e)
    }
}
