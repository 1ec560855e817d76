package com.solsaria.utilities.coil

import com.github.piasy.biv.loader.ImageLoader
import logging.Logger
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.OkHttpClient

/** Manager to download images to local storage use Coil. */
class CoilImageLoader private constructor(context: Context, okHttpClient: OkHttpClient) : ImageLoader {
    /**
     * Only the application context is kept, so the loader never holds on to an Activity.
     */
    private val appContext: Context = context.applicationContext
    private val httpClient: Call.Factory = okHttpClient

    /**
     * Pending requests by request ID.
     */
    private val pendingRequests = ConcurrentHashMap<Int, CoilDownloadRequest>()

    /**
     * Removing an ID that is not present does nothing.
     */
    override fun cancel(requestId: Int) {
        pendingRequests.remove(requestId)
    }

    override fun cancelAll() {
        pendingRequests.clear()
    }

    override fun loadImage(
        requestId: Int,
        uri: Uri,
        callback: ImageLoader.Callback
    ) {

        Logger.of(this).log("CoilImageLoader Loading image request ID: $requestId, URI: $uri")
        // onStart is always called first, even when the temporary file cannot be created below.
        val startResult = callback.onStart()
        Logger.of(this).log("CoilImageLoader onStart did not return a valid File object: $startResult")
        Logger.of(this).log("CoilImageLoader Creating temporary file for request ID: $requestId")
        val file = try {
            // Create the cache directory
            val cacheDir = File(appContext.cacheDir, "biv_coil_cache")
            // The result of mkdirs is not checked; if the directory is still missing,
            // createNewFile throws IOException and the catch below reports it.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // Generate a unique filename
            val uniqueName = UUID.randomUUID().toString()
            val extension = ".jpg"
            // The random UUID name gives each load its own file, so concurrent requests never
            // write to the same path. The .jpg suffix is fixed whatever the real format is.
            val tempFile = File(cacheDir, "$uniqueName$extension")

            // Create the file if it doesn't exist
            if (!tempFile.exists()) {
                tempFile.createNewFile()
            }

            Logger.of(this).log("CoilImageLoader Created temporary file: ${tempFile.absolutePath}")
            tempFile
        } catch (fait: IOException) {
            val error = Exception("Failed to create temporary file", fait)
            Logger.of(this).error(error, "CoilImageLoader Error: ")
            // Called directly on the listener, so onFinish is not sent on this path, unlike the
            // failures that go through LoadCallback.
            callback.onFail(error)
            return
        }

        Logger.of(this).log("CoilImageLoader Target file: ${file.absolutePath}")
        val loadCallback = LoadCallback(requestId, callback)
        val loader = CoilDownloadRequest(appContext, uri, httpClient, loadCallback)
        loadCallback.request = loader
        // The request is stored before downloadTo starts, so a cancel for this ID can find it
        // while the download runs.
        pendingRequests[requestId] = loader
        loader.downloadTo(file)
    }

    /**
     * Implementation of the callback interface defined in CoilDownloadRequest.
     *  Carries the request ID into the log messages and forwards results to the ImageLoader listener.
     */
    private inner class LoadCallback(
        val requestId: Int,
        private val callback: ImageLoader.Callback) : CoilDownloadRequest.Callback {

        var request: CoilDownloadRequest? = null

        private fun take(): Boolean = request?.let { pendingRequests.remove(requestId, it) } == true

        /**
         * Every path calls onFinish before the result callback, so listeners can tear down
         * progress UI before handling the file.
         */
        override fun onCached(file: File) {
            Logger.of(this).log("CoilImageLoader Cache hit for request ID: $requestId, file: ${file.absolutePath}")
            if (!take()) return
            callback.onFinish()
            callback.onSuccess(file)
        }

        override fun onFail(error: Exception) {
            Logger.of(this).error(error, "CoilImageLoader Failed request ID: $requestId")
            if (!take()) return
            callback.onFinish()
            callback.onFail(error)
        }

        override fun onSuccess(file: File) {
            Logger.of(this).log("CoilImageLoader Success for request ID: $requestId, file size: ${file.length()} bytes, path: ${file.absolutePath}")
            if (!take()) return
            callback.onFinish()
            callback.onSuccess(file)
        }
    }

    /**
     * Ensure a file is writable by creating it if needed
     *
     * @param file The file to check
     * @return true if the file is writable, false otherwise
     */
    private fun ensureFileWritable(file: File): Boolean {
        // Check if the parent directory exists
        val parent = file.parentFile
        // Returns false when there is no parent or when the missing parent cannot be created.
        if (parent == null || (!parent.exists() && !parent.mkdirs())) {
            Logger.of(this).log("CoilImageLoader Invalid file: parent directory cannot be created")
            return false
        }

        // Try to create the file
        return try {
            if (!file.exists()) {
                file.createNewFile()
            }
            file.canWrite()
        } catch (ex: Exception) {
            Logger.of(this).error(ex, "CoilImageLoader Cannot write to file")
            false
        }
    }

    /**
     * A prefetch has no callback and is not put in pendingRequests, so cancel never sees it.
     */
    override fun prefetch(uri: Uri) {
        val loader = CoilDownloadRequest(appContext, uri, httpClient, null)
        loader.prefetch()
    }

    companion object {
        /** Creates an instance of CoilImageLoader.
         *
         * @param context context of the app, better to be application context.
         *
         * @param okHttpClient http client to fetch images, normally, it should be the same one
         * to Retrofit api client. A new client is created when null.
         *
         * @return a new instance of CoilImageLoader.
         * */
        @JvmStatic
        fun getInstance(
            context: Context,
            okHttpClient: OkHttpClient?
        ): CoilImageLoader {
            // With no client given, a new OkHttpClient is built, which does not share the
            // connection pool or cache of the app's other client.
            val httpClient = okHttpClient ?: OkHttpClient()

            val appContext = context.applicationContext
            // Each call returns a new loader with its own pendingRequests map.
            return CoilImageLoader(appContext, httpClient)
        }
    }
}
