/*
 * Wraps android.util.Log with a tag fixed per logger instance. The five level methods each make
 * one Log call, and every other method and factory only forwards to them or to Logger.of.
 * Logger.of builds a new Logger from the tag that tagOf computes.
 */
package logging

import android.annotation.SuppressLint
import android.util.Log

/**
 * A logger with the tag of its owner: a String owner is the tag itself, a toothpick scope gives its
 * name, any other object its class's simple name (the full name for anonymous classes). Each level
 * takes the message and an optional throwable, in either order.
 */
@SuppressLint("LogNotTimber")
class Logger(val tag: String) {

    /**
     * A null message is logged as an empty string. tr may be null, and then only the message is
     * written.
     */
    fun verbose(message: String?, tr: Throwable? = null) { Log.v(tag, message.orEmpty(), tr) }
    /**
     * The throwable-first overloads only swap the arguments, so both orders produce the same log
     * line.
     */
    fun verbose(tr: Throwable?, message: String? = null) = verbose(message, tr)
    fun debug(message: String?, tr: Throwable? = null) { Log.d(tag, message.orEmpty(), tr) }
    fun debug(tr: Throwable?, message: String? = null) = debug(message, tr)
    fun info(message: String?, tr: Throwable? = null) { Log.i(tag, message.orEmpty(), tr) }
    fun info(tr: Throwable?, message: String? = null) = info(message, tr)
    fun warn(message: String?, tr: Throwable? = null) { Log.w(tag, message.orEmpty(), tr) }
    fun warn(tr: Throwable?, message: String? = null) = warn(message, tr)
    fun error(message: String?, tr: Throwable? = null) { Log.e(tag, message.orEmpty(), tr) }
    fun error(tr: Throwable?, message: String? = null) = error(message, tr)

    /** Logs [message] with [cause] as the attached throwable. */
    fun errorWithCause(cause: Throwable?, message: String?) = error(message, cause)

    /**
     * log and the short and prefixed aliases map onto the five levels. Note that log goes to info,
     * not debug.
     */
    fun log(message: String?, tr: Throwable? = null) = info(message, tr)
    fun log(tr: Throwable?, message: String? = null) = info(message, tr)
    fun d(message: String?, tr: Throwable? = null) = debug(message, tr)
    fun i(message: String?, tr: Throwable? = null) = info(message, tr)
    fun v(message: String?, tr: Throwable? = null) = verbose(message, tr)
    fun w(message: String?, tr: Throwable? = null) = warn(message, tr)
    fun e(message: String?, tr: Throwable? = null) = error(message, tr)
    fun logDebug(message: String?, tr: Throwable? = null) = debug(message, tr)
    fun logInfo(message: String?, tr: Throwable? = null) = info(message, tr)
    fun logWarning(message: String?, tr: Throwable? = null) = warn(message, tr)
    fun logError(message: String?, tr: Throwable? = null) = error(message, tr)
    fun logError(tr: Throwable?, message: String? = null) = error(message, tr)

    /**
     * The factories do not cache, so every call returns a new Logger. Two calls for the same owner
     * give distinct instances with equal tags.
     */
    companion object {
        // Class and KClass are checked before the catch-all branch, so passing a class tags by
        // that class rather than by Class itself. A scope named main gives "scope main".
        fun tagOf(owner: Any?): String = when (owner) {
            // A null owner gets the literal tag "null" instead of failing.
            null -> "null"
            is String -> owner
            is toothpick.Scope -> "scope ${owner.name}"
            is Class<*> -> owner.simpleName.ifEmpty { owner.name }
            is kotlin.reflect.KClass<*> -> owner.java.simpleName.ifEmpty { owner.java.name }
            else -> owner.javaClass.simpleName.ifEmpty { owner.javaClass.name }
        }

        @JvmStatic fun of(owner: Any?) = Logger(tagOf(owner))
        @JvmStatic fun forObject(owner: Any?) = of(owner)
        @JvmStatic fun forScope(scope: Any?) = of(scope)
        @JvmStatic fun forOwner(owner: Any?) = of(owner)
        @JvmStatic fun get(owner: Any?) = of(owner)
        @JvmStatic fun getLogger(owner: Any?) = of(owner)
        @JvmStatic fun getInstance(owner: Any?) = of(owner)
        // The no-argument form uses one fixed tag instead of deriving it from an owner.
        @JvmStatic fun getInstance() = Logger("solsaria")
        @JvmStatic fun logger(owner: Any?) = of(owner)
        @JvmStatic fun tag(tag: Any?) = of(tag)
        @JvmStatic fun tagged(tag: Any?) = of(tag)
    }
}

/** The logger of this object. */
fun Any.logger(): Logger = Logger.of(this)

/**
 * The JvmName is needed because Any.logger() also compiles to a static logger(Object). Without it,
 * the two top-level functions would clash on the JVM.
 */
@JvmName("loggerOf")
fun logger(owner: Any?): Logger = Logger.of(owner)

fun loggerFor(owner: Any?): Logger = Logger.of(owner)
