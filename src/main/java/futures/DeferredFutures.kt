/*
 * Bridges a coroutine Deferred to a Guava ListenableFuture. It registers a completion handler that
 * settles the future once the Deferred finishes.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

fun <T> Deferred<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture { completer -> attachCompleter(this, tag, completer) }
}

private fun <T> attachCompleter(this_: Deferred<T>, tag: Any?, completer: CallbackToFutureAdapter.Completer<T>): Any? {
    this_.invokeOnCompletion { cause ->
        when {
            // A null cause means the Deferred completed normally, which is the only case where
            // getCompleted does not throw.
            cause == null -> completer.set(this_.getCompleted())
            // Cancellation is mapped to a cancelled future rather than a failed one.
            cause is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
    // CallbackToFutureAdapter uses this returned value as a debug label in the future's toString.
    return tag
}
