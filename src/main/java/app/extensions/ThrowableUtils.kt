/*
 * Provides a debug-build check fixed at false and a one-line throwable summary, also exposed as
 * static methods.
 */
package app.extensions

fun isDebugBuild(): Boolean {
    return false
}

fun Throwable.describe(): String {
    // A null message prints as null, e.g. "IOException null".
    return "${javaClass.simpleName} $message"
}

/** The helpers above called like an object: `ThrowableUtils.isDebugBuild()`. */
object ThrowableUtils {
    @JvmStatic fun isDebugBuild(): Boolean = app.extensions.isDebugBuild()
    @JvmStatic fun describeThrowable(throwable: Throwable): String = throwable.describe()
}

fun describeThrowable(throwable: Throwable): String = throwable.describe()
