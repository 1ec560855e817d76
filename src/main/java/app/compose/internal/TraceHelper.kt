/*
 * Wraps android.os.Trace sections; beginSection returns a null token, which endSection ignores.
 */
package app.compose.internal

import android.os.Trace

@PublishedApi
internal object TraceHelper {

    @PublishedApi
    internal fun beginSection(name: String): Any? {
        Trace.beginSection(name)
        return null
    }

    @PublishedApi
    internal fun endSection(token: Any?) = Trace.endSection()
}
