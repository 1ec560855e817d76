/*
 * Gathers notification-permission checks alongside unrelated helpers for area units, media URLs,
 * dialogs and the soft keyboard. getNotificationStatus checks, in order, the Android 13 runtime
 * permission, the app-level switch, each channel through isChannelUsable, and finally the
 * rationale flag, returning the first failing state. areNotificationsEnabled applies the same
 * switch and channel checks but returns only a Boolean. showChannelDisabledDialog tests a single
 * channel with isChannelEnabled and offers openChannelSettings, while showKeyboardDelayed posts
 * showSoftInput to the main looper. The object holds no mutable state.
 */
package app.extensions

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.analytics.NotificationPermissionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

object NotificationUtil {
    /**
     * Runs on the IO dispatcher. Below Android O only the app-level switch counts. Otherwise it
     * returns false at the first channel isChannelUsable rejects, so an empty channel list yields
     * true.
     */
    suspend fun areNotificationsEnabled(manager: NotificationManagerCompat): Boolean = withContext(Dispatchers.IO) {
        return@withContext with(manager) {
            if (areNotificationsEnabled().not()) {
                return@with false
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return@with true
                for (channel in notificationChannels) {
                    if (isChannelUsable(channel, manager).not()) {
                        return@with false
                    }
                }
                true
            }
        }
    }




    /**
     * Uses the system display density rather than a given Context, and truncates: 3 dp at density
     * 2.625 gives 7.875, which becomes 7 px.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * 10.7639 square feet per square metre, so 10 sqm gives 107.639 sqft.
     */
    fun sqmToSqft(sqm: Double) = sqm * 10.7639
    /**
     * The Int is divided by a Double, so the result is a Double: 1000 sqft gives about 92.9 sqm.
     */
    fun sqftToSqm(sqft: Int) = sqft / 10.7639

    /**
     * Order matters: a missing runtime permission is reported as DENIED_RATIONALE_REQUIRED when a
     * rationale should be shown, otherwise it or the app-level switch is reported as
     * DENIED_SETTINGS_ONLY before any channel is checked.
     */
    suspend fun getNotificationStatus(manager: NotificationManagerCompat, context: android.content.Context): NotificationPermissionState {
        // Check SDK compatibility and permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Runtime notification permission not granted (Android 13+)
            val deniedActivity = context as? Activity
            // A rationale can only be queried from an Activity, so any other Context falls through
            // to DENIED_SETTINGS_ONLY.
            if (deniedActivity != null && ActivityCompat.shouldShowRequestPermissionRationale(deniedActivity, Manifest.permission.POST_NOTIFICATIONS)) {
                // Permission denied but rationale should be shown
                return NotificationPermissionState.DENIED_RATIONALE_REQUIRED
            }
            return NotificationPermissionState.DENIED_SETTINGS_ONLY
        }
        // Reached on Android 13+ only when POST_NOTIFICATIONS is granted, or on any older version.
        if (!manager.areNotificationsEnabled()) {
            // Notifications disabled for the app
            return NotificationPermissionState.DENIED_SETTINGS_ONLY
        }

        // Check channel importance for potential disabling
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The first unusable channel decides the result. An app with no channels passes this
            // step.
            for (channel in manager.notificationChannels) {
                if (!isChannelUsable(channel, manager)) {
                    // Channel importance is NONE or group is blocked
                    return NotificationPermissionState.CHANNEL_DISABLED
                }
            }
        }

        // Check for showing rationale (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13+ this point is reached only after POST_NOTIFICATIONS was found
            // granted, because a denial returned earlier.
            val activity = context as Activity?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.POST_NOTIFICATIONS)) {
                // Permission denied but rationale should be shown
                return NotificationPermissionState.DENIED_RATIONALE_REQUIRED
            }
        }

        // All checks passed, notifications enabled
        return NotificationPermissionState.ENABLED
    }

    /**
     * Importance NONE always rejects the channel. From Android P, a blocked group also rejects it,
     * and below P importance is the only test.
     */
    suspend fun isChannelUsable(channel: NotificationChannel,  notificationManager: NotificationManagerCompat): Boolean = withContext(Dispatchers.IO) {
        return@withContext when {
            channel.importance == NotificationManager.IMPORTANCE_NONE -> {
                false
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                // A group lookup that returns null counts as not blocked, so the channel stays
                // usable.
                val group = notificationManager.getNotificationChannelGroup(channel.group)
                when {
                    group?.isBlocked == true -> {
                        false
                    }

                    else -> true
                }
            }

            else -> true
        }
    }





    /**
     * Queries the platform NotificationManager synchronously and checks only importance, not group
     * blocking. An unknown channel id returns false.
     */
    fun isChannelEnabled(context: Context, channelId: String): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = notificationManager.getNotificationChannel(channelId)
            ?: return false // Channel doesn't exist, so it's not enabled

        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Opens the system settings page for one channel, identified by this package name and the
     * channel id.
     */
    private fun openChannelSettings(context: Context, channelId: String, di: DialogInterface, i: Int) {
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        context.startActivity(intent)
    }

    /**
     * Exact negation of isTourUrl over an identical pattern list, so both lists must be kept in
     * step. containsMatchIn matches anywhere in the URL, and each pattern needs at least one
     * character after the slash: "my.matterport.com/" fails, "my.matterport.com/show" matches.
     */
    fun isNotTourUrl(mediaUrl: String): Boolean {
        val tourPatterns = listOf(
            ("""tour\.yetivisite\.ch/.+""".toRegex()),
            ("""my\.matterport\.com/.+""".toRegex()),
            ("""thebdxinteractive\.com/.+""".toRegex()),
            ("""app\.immoviewer\.com/.+""".toRegex()),
            ("""mls\.immoviewer\.com/.+""".toRegex()),
            ("""momento360\.com/.+""".toRegex()),
            """nodalview\.com/.+""".toRegex(),
            """youriguide\.com/.+""".toRegex()
        )
        return !tourPatterns.any { it.containsMatchIn(mediaUrl) }
    }



    fun isTourUrl(mediaUrl: String): Boolean {
        val tourPatterns = listOf(
            ("""tour\.yetivisite\.ch/.+""".toRegex()),
            ("""my\.matterport\.com/.+""".toRegex()),
            ("""thebdxinteractive\.com/.+""".toRegex()),
            ("""app\.immoviewer\.com/.+""".toRegex()),
            ("""mls\.immoviewer\.com/.+""".toRegex()),
            ("""momento360\.com/.+""".toRegex()),
            """nodalview\.com/.+""".toRegex(),
            """youriguide\.com/.+""".toRegex()
        )
        return tourPatterns.any { it.containsMatchIn(mediaUrl) }
    }

    /**
     * A local value always wins. Otherwise the remote square metres are converted and rounded, so
     * 100 sqm gives 1076.39, then 1076. Both null gives null.
     */
    fun resolveArea(localFt: Int?, remoteSqm: Double?): Int? {
        val remoteFt = remoteSqm?.let { sqmToSqft(it).roundToInt() }
         return localFt ?: remoteFt
    }


    /**
     * Shows nothing when the channel is enabled. Cancel only dismisses the dialog.
     */
    fun showChannelDisabledDialog(context: Context, channelId: String) {
        if (isChannelEnabled(context, channelId).not()) {
            AlertDialog.Builder(context)
                .setTitle("Enable Notifications Channel")
                .setMessage("Notifications Channel for this app are disabled. Please enable it in the settings to continue receiving updates.")
                .setPositiveButton("Open Settings") { di, i -> openChannelSettings(context, channelId, di, i) }
                .setNegativeButton("Cancel", null)
                .show()
        }
    }

    fun getVimeoPlayerUrl(url: String): String? {
        // Case-insensitive. The greedy .* backtracks to the last slash followed by digits, so
        // "vimeo.com/channels/staffpicks/123456" captures "123456" and builds the player URL. No
        // match returns null.
        val regex = """(?:vimeo)\.com.*(?:videos|video|channels|)\/(\d+)""".toRegex(RegexOption.IGNORE_CASE)
        val matchResult = regex.find(url)
        return matchResult?.let { "https://player.vimeo.com/video/${it.groupValues[1]}" }
    }

    fun extractYoutubeId(url: String): String? {
        // Group 7 is the text after a marker, up to the first #, & or ?. For
        // "youtu.be/abcdefghijk" the marker is "youtu.be/". For "watch?v=abcdefghijk" the optional
        // "v=" is skipped, leaving "abcdefghijk".
        val pattern = "^.*((youtu.be/)|(v/)|(u/\\w/)|(embed/)|(watch\\?))\\??v?=?([^#&?]*).*"
        val compiledPattern = pattern.toRegex() // Automatically compiles the pattern
        val matcher = compiledPattern.find(url)

        return when {
            // Only an 11-character capture is accepted. Anything shorter, longer or unmatched
            // yields null.
            matcher != null && matcher.groups[7]?.value?.length == 11 -> matcher.groups[7]!!.value
            else -> null
        }
    }

    fun showKeyboardDelayed(context: Context, editText: EditText) {
        // Posts to the main looper after 100 ms, so it can be called from any thread.
        Handler(Looper.getMainLooper()).postDelayed({
            showSoftInput(context,editText)
        }, 100) // Add a small delay
    }

    private fun showSoftInput(context: Context, text: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED is passed as the show flag.
        imm.showSoftInput(text, InputMethodManager.SHOW_FORCED)
    }

    private val TAG = "Util"

}
