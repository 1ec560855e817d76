package disposal

import envscope.addToDisposables
import io.reactivex.disposables.Disposable

/**
 * Kept until the environment scope stops (closes), then disposed.
 */
fun Disposable.disposeOnStop(): Disposable = addToDisposables()
