/*
 * Sends log lines to Android's Log under one fixed tag. Each level is gated by constant flags that
 * are all true, so the gates currently drop only logError calls whose message is null. The public
 * is-enabled checks expose the same flags, so callers can skip building costly messages.
 */
package com.solsaria.utilities.logger

import android.util.Log

class SimpleLogger {
  private val tag = "solsaria"
  private val enabled = true
  private val verboseEnabled = true
  private val infoEnabled = true
  private val warnEnabled = true
  private val errorEnabled = true

  fun logException(throwable: Throwable?, message: String?) {
    if (isEnabled() && isErrorEnabled()) {
      // Joins the message, the throwable's string form and its message into one line. Passing the
      // throwable as well makes Log print its stack trace.
      Log.e(tag, "$message. $throwable ExceptionMessage: ${throwable?.message}", throwable)
    }
  }

  fun logInfo(message: String) {
    if (isEnabled() && isInfoEnabled()) {
      Log.i(tag, message)
    }
  }

  fun logThrowable(throwable: Throwable?) {
    if (isEnabled() && isErrorEnabled()) {
      Log.e(tag, "$throwable ExceptionMessage: ${throwable?.message}", throwable)
    }
  }

  fun logWarning(message: String) {
    if (isEnabled() && isWarnEnabled()) {
      Log.w(tag, message)
    }
  }

  fun logError(message: String?) {
    // A null message is skipped rather than logged.
    if (isEnabled() && isErrorEnabled() && message != null) {
      Log.e(tag, message)
    }
  }

  fun logVerbose(message: String) {
    // Only the verbose flag is checked here, not the master flag.
    if (isVerboseEnabled()) {
      Log.v(tag, message)
    }
  }

  fun logDebug(message: String) {
    // Debug output is gated by the verbose flag, because there is no separate debug flag.
    if (isEnabled() && isVerboseEnabled()) {
      Log.d(tag, message)
    }
  }

  fun isVerboseEnabled(): Boolean {
    return verboseEnabled
  }

  fun isErrorEnabled(): Boolean {
    return errorEnabled
  }

  fun isInfoEnabled(): Boolean {
    return infoEnabled
  }

  fun isEnabled(): Boolean {
    return enabled
  }

  fun isWarnEnabled(): Boolean {
    return warnEnabled
  }

}
