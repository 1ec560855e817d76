/*
 * Loads automatic event detection rules from fetched app settings on the SDK executor and, once
 * they are loaded, starts view tracking for activities. scheduleIndexing must run, and its
 * background task must finish, before attachViewObserver does anything, because attachViewObserver
 * checks the enabled flag and the rules that this task sets. Every method returns early when
 * CrashShieldHandler marks the object as crashing, and passes caught Throwables to it instead of
 * rethrowing them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.metadata

import android.app.Activity
import com.facebook.appevents.aam.MetadataRule
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.FacebookSdk
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Loads the metadata rules for automatic event detection and attaches view observers.
 */
object MetadataIndexer {
    /**
     * Set only after a rule fetch on a device where tracking is not limited, and never reset to
     * false here.
     */
    private var enabled = false
    private val TAG = MetadataIndexer::class.java.canonicalName

    /**
     * Schedules loading of the metadata rules on the SDK executor.
     */
    @JvmStatic
    fun scheduleIndexing() {
        if (CrashShieldHandler.isObjectCrashing(MetadataIndexer::class.java)) {
            return
        }
        // Exceptions stop at the inner catch; only other Throwables, such as Errors, reach
        // CrashShieldHandler.
        try {
            try {
                FacebookSdk.getExecutor().execute { initMetadataIfEnabled() }
            } catch (e: Exception) {
                Utility.logd(TAG, e)
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, MetadataIndexer::class.java)
        }
    }

    private fun initMetadataIfEnabled() {
        if (CrashShieldHandler.isObjectCrashing(MetadataIndexer::class.java)) {
            return
        }
        try {
            val context = FacebookSdk.getApplicationContext()
            // When tracking is limited, no rules are fetched and enabled stays false, so
            // attachViewObserver does nothing.
            if (!AttributionIdentifiers.isTrackingLimited(context)) {
                fetchMetadataRules()
                enabled = true
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, MetadataIndexer::class.java)
        }
    }

    private fun fetchMetadataRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
            // Null settings or missing raw rules leave the loaded rules as they were, yet the
            // caller still sets enabled afterwards.
            if (settings != null) {
                val rulesFromServer = settings.rawAamRules
                if (rulesFromServer != null) {
                    MetadataRule.updateRules(rulesFromServer)
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

    /** Attaches a view observer to process events in the given [android.app.Activity] */
    @JvmStatic
    fun attachViewObserver(activity: Activity) {
        if (CrashShieldHandler.isObjectCrashing(MetadataIndexer::class.java)) {
            return
        }
        try {
            try {
                // An empty rule set also skips tracking, even after indexing has finished.
                if (!enabled || MetadataRule.getRules().isEmpty()) {
                    return
                }
                MetadataViewObserver.startTrackingActivity(activity)
            } catch (e: Exception) {
                // ignored
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, MetadataIndexer::class.java)
        }
    }
}
