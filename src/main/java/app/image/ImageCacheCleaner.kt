package app.image

import android.content.Context
import coil3.SingletonImageLoader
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
        val imageLoader = SingletonImageLoader.get(context)
        // Nothing happens when there is no disk cache.
        imageLoader.diskCache?.clear()
    }

    /**
     * Clear the memory cache.
     */
    fun clearMemoryCache(context: Context) {
        val imageLoader = SingletonImageLoader.get(context)
        imageLoader.memoryCache?.clear()
    }
}
