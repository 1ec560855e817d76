/*
 * Copies an image identified by a URI into a local file on a background coroutine and reports the
 * outcome through an optional callback on the main thread. downloadTo first asks lookupCachedFile
 * for a local copy and, if it gets an existing file, copies it and reports onCached. Otherwise it
 * rewrites the URI through FilesApiUrl at 1920x1280 with category FSG, runs the request
 * synchronously through the injected Call.Factory, and streams the body into the destination with
 * Okio. prefetch is separate: it requests the URI and discards the response.
 */
package com.solsaria.utilities.coil

import android.content.Context
import android.net.Uri
import app.image.ImageCategory
import logging.Logger
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Request
import okio.buffer
import okio.sink

class CoilDownloadRequest(private val context: Context,
                          private val uri: Uri,
                          private val callFactory: Call.Factory,
                          private val callback: Callback?) {
    /**
     * Both prefetch and downloadTo launch into this scope, and their bodies catch Exception, so
     * callers never see failures directly.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Every method here is invoked inside withContext(Dispatchers.Main), so implementations may
     * touch UI state.
     */
    interface Callback {
        fun onSuccess(downloadedFile: File)
        fun onFail(error: Exception)
        fun onCached(cachedFile: File)
    }

    /**
     * Requests the URI exactly as given, not the FilesApiUrl form that downloadTo fetches, and
     * returns before the request completes.
     */
    fun prefetch() {
        scope.launch(Dispatchers.IO) {
            try {
                val url = uri.toString()
                val request = Request.Builder().url(url).build()
                // The response is closed at once without reading the body, which releases the
                // connection.
                callFactory.newCall(request).execute().close()
            } catch (e: Exception) {
                // Ignore prefetch errors
            }
        }
    }

    private fun lookupCachedFile(): File? {
        // No cache lookup is available, so this always misses
        return null
    }

    /**
     * Overwrites any existing destination content, because outputStream truncates. Unlike the
     * download path it does not create parent directories, so createNewFile throws IOException
     * when the parent is missing.
     */
    private fun copyFile(sourceFile: File, destinationFile: File) {
        if (!destinationFile.exists()) destinationFile.createNewFile()
        sourceFile.inputStream().use { input ->
            destinationFile.outputStream().use { output ->
                val buffer = ByteArray(8 * 1024)
                var bytesRead: Int
                // The assignment inside also() stores each chunk size of up to 8 KiB, and the loop
                // stops when read returns -1 at end of stream.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
            }
        }
    }

    /**
     * Returns immediately. The outcome reaches the caller only through the callback, and with a
     * null callback nothing is reported.
     */
    fun downloadTo(destinationFile: File) {
        scope.launch {
            try {
                // First, try to use a cached copy of the file
                val cachedFile = lookupCachedFile()
                if (cachedFile != null && cachedFile.exists()) {
                    copyFile(cachedFile, destinationFile)
                    Logger.forScope(this)
                        .info("CoilDownloadRequest Using cached file: ${cachedFile.path} -> ${destinationFile.path}")
                    withContext(Dispatchers.Main) {
                        callback?.onCached(destinationFile)
                    }
                    return@launch
                }

                // If not cached, download it from the server
                val downloadUrl = uri.toString()
                Logger.forScope(this).info("CoilDownloadRequest Downloading image from URL: $downloadUrl")

                // Both branches build the same URL. The only difference is that strings starting
                // with http or file also log the processed URL.
                val filesApiUrl = if (downloadUrl.startsWith("http") || downloadUrl.startsWith("file")) {
                    FilesApiUrl(downloadUrl, category = ImageCategory.FSG).buildUrl(1920, 1280).also {
                        Logger.forScope(this).info("CoilDownloadRequest Processed Files API URL: $it")
                    }
                } else {
                    FilesApiUrl(downloadUrl, category = ImageCategory.FSG).buildUrl(1920, 1280)
                }

                val request = Request.Builder()
                    .url(filesApiUrl)
                    .build()

                // This is a blocking call, which is acceptable on the IO dispatcher. A network
                // failure here skips to the outer catch and becomes onFail.
                val response = callFactory.newCall(request).execute()

                withContext(Dispatchers.IO) {
                    // A response body is required as well as a 2xx code. Anything else goes to the
                    // else branch, which closes the response itself.
                    if (response.isSuccessful && response.body != null) {
                        // Save the response to the destination file
                        try {
                            val outputFile = destinationFile

                            // Make sure the parent directories exist
                            outputFile.parentFile?.mkdirs()

                            // Create the file if it doesn't exist
                            if (!outputFile.exists()) {
                                outputFile.createNewFile()
                            }

                            // Write the response body to the file using Okio API
                            val source = response.body?.source()
                            if (source != null) {
                                // Closing the body source when use ends also releases the HTTP
                                // response on this success path.
                                source.use { 
                                    outputFile.sink().buffer().use { sink ->
                                        sink.writeAll(source)
                                        sink.flush()
                                    }
                                }
                            }

                            // Verify the file was created successfully
                            if (outputFile.exists() && outputFile.length() > 0) {
                                Logger.forScope(this)
                                    .info("CoilDownloadRequest Image downloaded successfully: ${outputFile.length()} bytes to ${outputFile.absolutePath}")

                                withContext(Dispatchers.Main) {
                                    callback?.onSuccess(outputFile)
                                }
                            } else {
                                val errorMsg = "File download failed: File empty or doesn't exist"
                                Logger.forScope(this)
                                    .error("CoilDownloadRequest $errorMsg")

                                withContext(Dispatchers.Main) {
                                    callback?.onFail(IOException(errorMsg))
                                }
                            }
                        } catch (e: Exception) {
                            Logger.forScope(this)
                                .error(e, "CoilDownloadRequest Exception during file download")

                            withContext(Dispatchers.Main) {
                                callback?.onFail(e)
                            }
                        }
                    } else {
                        // For example, a 404 reply is reported as IOException("HTTP error: 404").
                        val errorMsg = "HTTP error: ${response.code}"
                        response.close()
                        Logger.forScope(this)
                            .error("CoilDownloadRequest $errorMsg")

                        withContext(Dispatchers.Main) {
                            callback?.onFail(IOException(errorMsg))
                        }
                    }
                }

            } catch (e: Exception) {
                // This catches failures from URL building, request execution and the cache copy,
                // plus anything thrown by a callback outside the inner try.
                Logger.forScope(this).error(e, "CoilDownloadRequest Exception in download function")

                withContext(Dispatchers.Main) {
                    callback?.onFail(e)
                }
            }
        }
    }
}
