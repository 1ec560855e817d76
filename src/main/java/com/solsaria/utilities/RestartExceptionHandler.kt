package com.solsaria.utilities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Process
import android.os.SystemClock

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solsaria.data.api.errors.ApiException
import com.solsaria.ui.AppActivity

import java.io.IOException

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * Uncaught exception handler that reports every error to Crashlytics and, unless the error
 * is a network or API error, schedules a restart of [AppActivity] in a new task and kills the process.
 */
class RestartExceptionHandler(
    private val context: Context,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    /**
     * @return true if the app should restart, false otherwise.
     */
    private val shouldRestart: (Throwable) -> Boolean = { error ->
        when (error) {
            is ApiException -> false
            is IOException -> false
            is HttpException -> false
            else -> true
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun scheduleRestart(delayMs: Long = 500L) {
        val intent =
            Intent(context, AppActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
                // removes the old task, so the app reopens with only AppActivity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

        // ONE_SHOT lets the restart fire at most once. FLAG_IMMUTABLE exists only from API 23 and
        // is required on newer Android targets.
        val piFlags =
            PendingIntent.FLAG_ONE_SHOT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)

        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                piFlags,
            )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val triggerAt = System.currentTimeMillis() + delayMs

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This variant can still fire while the device is idle. RTC uses wall-clock time and
            // does not wake the device.
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC,
                triggerAt,
                pendingIntent,
            )
        } else {
            alarmManager.setExact(
                AlarmManager.RTC,
                triggerAt,
                pendingIntent,
            )
        }
    }

    override fun uncaughtException(
        thread: Thread,
        ex: Throwable,
    ) {
        // Report everything to Crashlytics
        runCatching { FirebaseCrashlytics.getInstance().recordException(ex) }

        if (!shouldRestart(ex)) {
            // Errors that don't need a restart are only reported, unless the main thread is lost
            if (thread == Looper.getMainLooper().thread) {
                defaultHandler?.uncaughtException(thread, ex)
            }
            return
        }

        // Schedule the main screen to open again
        scheduleRestart()

        // Give AlarmManager a tiny head-start before we die, then terminate immediately
        SystemClock.sleep(100)
        // exitProcess is reached only if killProcess has not already ended the process.
        Process.killProcess(Process.myPid())
        exitProcess(2)
    }
}
