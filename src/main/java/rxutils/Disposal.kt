package rxutils

import io.reactivex.disposables.Disposable

/**
 * For a fire-and-forget subscription with both callbacks: it releases itself when it completes or
 * fails, so nothing has to hold it.
 */
fun Disposable.disposeOnCompleted(): Disposable = this
