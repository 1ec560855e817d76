package app.errorlog

import android.annotation.SuppressLint
import android.util.Log

/**
 * Each helper writes nothing unless LogConfig.isEnabled. The tag is tagPrefix plus the receiver's
 * class name.
 */
@SuppressLint("LogNotTimber")
    /**
     * Logs an info message when logging is enabled.
     * Falls back to the fully-qualified runtime type when the simple class name is unavailable
     * (e.g. for anonymous objects, where [Class.getSimpleName] returns an empty string).
     */
internal fun Any.logInfo(message: String, tr: Throwable? = null) {
    // When logging is disabled this returns before any class lookup, but the caller has already
    // built the message string.
    if (LogConfig.isEnabled) {
        // With isShowClassName off, the tag is just "deit/".
        val className = if (LogConfig.isShowClassName) {
            // Anonymous objects have an empty simple name, so the full name is used. For example,
            // "deit/" + "SearchFragment" gives the tag "deit/SearchFragment".
            if (this::class.java.simpleName.isNotEmpty()) this::class.java.simpleName
            else this::class.java.name
        } else {
            ""
        }
        // A null tr logs only the message.
        Log.i(LogConfig.tagPrefix + className, message, tr)
    }
}

@SuppressLint("LogNotTimber")
    /**
     * Logs a verbose message when logging is enabled.
     * Falls back to the fully-qualified runtime type when the simple class name is unavailable.
     */
internal fun Any.logVerbose(message: String, tr: Throwable? = null) {
    if (LogConfig.isEnabled) {
        val className = if (LogConfig.isShowClassName) {
            if (this::class.java.simpleName.isNotEmpty()) this::class.java.simpleName
            else this::class.java.name
        } else {
            ""
        }
        Log.v(LogConfig.tagPrefix + className, message, tr)
    }
}

@SuppressLint("LogNotTimber")
    /**
     * Logs a warning message with optional throwable when logging is enabled.
     * Falls back to the fully-qualified runtime type when the simple class name is unavailable.
     */
internal fun Any.logWarning(message: String, tr: Throwable? = null) {
    if (LogConfig.isEnabled) {
        val className = if (LogConfig.isShowClassName) {
            if (this::class.java.simpleName.isNotEmpty()) this::class.java.simpleName
            else this::class.java.name
        } else {
            ""
        }
        Log.w(LogConfig.tagPrefix + className, message, tr)
    }
}

@SuppressLint("LogNotTimber")
    /**
     * Logs an error message with optional throwable when logging is enabled.
     * Falls back to the fully-qualified runtime type when the simple class name is unavailable.
     */
internal fun Any.logError(message: String, tr: Throwable? = null) {
    if (LogConfig.isEnabled) {
        val className = if (LogConfig.isShowClassName) {
            if (this::class.java.simpleName.isNotEmpty()) this::class.java.simpleName
            else this::class.java.name
        } else {
            ""
        }
        // Unlike the other helpers, the message text is also prefixed with tagPrefix.
        Log.e(LogConfig.tagPrefix + className, LogConfig.tagPrefix + message, tr)
    }
}

@SuppressLint("LogNotTimber")
    /**
     * Logs a debug message when logging is enabled.
     * Falls back to the fully-qualified runtime type when the simple class name is unavailable.
     */
internal fun Any.logDebug(message: String, tr: Throwable? = null) {
    if (LogConfig.isEnabled) {
        val className = if (LogConfig.isShowClassName) {
            if (this::class.java.simpleName.isNotEmpty()) this::class.java.simpleName
            else this::class.java.name
        } else {
            ""
        }
        Log.d(LogConfig.tagPrefix + className, message, tr)
    }
}

@SuppressLint("LogNotTimber")
/**
 * Logs the throwable when logging is enabled.
 * Falls back to the fully-qualified runtime type when the simple class name is unavailable.
 */
internal fun Any.logThrowable(tr: Throwable) {
    if (LogConfig.isEnabled) {
        val className = if (LogConfig.isShowClassName) {
            if (this::class.java.simpleName.isNotEmpty()) this::class.java.simpleName
            else this::class.java.name
        } else {
            ""
        }
        // A thrown IllegalStateException("boom") logs "deit/ IllegalStateException boom". A null
        // message shows as the text "null".
        val info = " ${tr::class.java.simpleName} ${tr.message}"
        Log.e(LogConfig.tagPrefix + className, LogConfig.tagPrefix + info, tr)
    }
}

/** Logs an info message (the short name). */
internal fun Any.log(message: String, tr: Throwable? = null) = logInfo(message, tr)

/** Owner-first forms of the helpers above (`logDebug(this, "...")`). */
@JvmName("logDebugOf")
internal fun logDebug(owner: Any, message: String, tr: Throwable? = null) = owner.logDebug(message, tr)
@JvmName("logInfoOf")
internal fun logInfo(owner: Any, message: String, tr: Throwable? = null) = owner.logInfo(message, tr)
@JvmName("logWarningOf")
internal fun logWarning(owner: Any, message: String, tr: Throwable? = null) = owner.logWarning(message, tr)
@JvmName("logErrorOf")
internal fun logError(owner: Any, message: String, tr: Throwable? = null) = owner.logError(message, tr)

/** The helpers above called like an object: `Logger.logDebug(this, "...")`. */
object Logger {
    fun logDebug(caller: Any, message: String, tr: Throwable? = null) = caller.logDebug(message, tr)
    fun logInfo(caller: Any, message: String, tr: Throwable? = null) = caller.logInfo(message, tr)
    fun logVerbose(caller: Any, message: String, tr: Throwable? = null) = caller.logVerbose(message, tr)
    fun logWarning(caller: Any, message: String?, tr: Throwable? = null) = caller.logWarning(message.toString(), tr)
    fun logError(caller: Any, message: String?, tr: Throwable? = null) = caller.logError(message.toString(), tr)
    fun logThrowable(caller: Any, tr: Throwable) = caller.logThrowable(tr)
    fun logMessage(caller: Any, message: String) = caller.logInfo(message)
    fun logTrace(caller: Any, message: String) = caller.logVerbose(message)
    fun logCancel(caller: Any, message: String) = caller.logDebug(message)
}
