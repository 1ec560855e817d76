package app.compose.internal

import android.util.Log

/**
 * Logs an internal error.
 */
@PublishedApi
internal fun logError(message: String, exception: Throwable) {
    // Logs at error level under tag ComposeInternal, with the stack trace.
    Log.e("ComposeInternal", message, exception)
}
