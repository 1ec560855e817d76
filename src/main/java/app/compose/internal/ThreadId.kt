package app.compose.internal

import android.os.Looper

/**
 * Get the main thread id
 */
@PublishedApi
internal val mainThreadId: Long = try {
    // -1 marks that the main looper's thread could not be read.
    Looper.getMainLooper().thread.id
} catch (e: Exception) {
    -1L
}
