package app.image

import android.content.Context
import coil3.g_2
import io.reactivex.Completable

object ImageCacheCleaner {

    /**
     * Returns a [Completable] that clears the disk cache when subscribed.
     */
    fun clearDiskCacheAsync(context: Context): Completable {
        // Nothing is cleared until subscription, and the work then runs on whatever scheduler the
        // subscriber uses.
        return Completable.fromRunnable {
            clearDiskCache(context)
        }
    }

    /**
     * Clear the disk cache
     */
    private fun clearDiskCache(context: Context) {
        val imageLoader = g_2.a(context)
        // Nothing happens when b() returns null.
        imageLoader.b()?.clear()
    }

    /**
     * Clear the memory cache.
     */
    fun clearMemoryCache(context: Context) {
        val imageLoader = g_2.a(context)
        imageLoader.e()?.clear()
    }
}
