/*
 * Turns each outgoing OkHttp request into a curl command line and logs it at debug level. The same
 * request object is then passed down the chain.
 */
package com.valsarex.system.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/** Logs each request as the curl command that repeats it (debug builds add it), then proceeds. */
class CurlLoggingInterceptor(private val tag: String = "CURL") : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method)
        for ((name, value) in request.headers) {
            // Double quotes inside a header value are escaped so that the value stays inside the
            // -H quotes.
            curl.append(" -H \"").append(name).append(": ").append(value.replace("\"", "\\\"")).append('"')
        }
        request.body?.let { body ->
            body.contentType()?.let { curl.append(" -H \"Content-Type: ").append(it).append('"') }
            val buffer = Buffer()
            body.writeTo(buffer)
            // The body is written into a separate buffer only to be read for the log. Each single
            // quote is closed, escaped and reopened as '\'' so the shell keeps it as data inside
            // the --data quotes.
            curl.append(" --data '").append(buffer.readUtf8().replace("'", "'\\''")).append('\'')
        }
        curl.append(" \"").append(request.url).append('"')
        Log.d(tag, curl.toString())
        return chain.proceed(request)
    }
}
