package app.metadata

import android.app.Activity
import com.facebook.appevents.aam.MetadataRule
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.D_2
import com.facebook.internal.m_2
import com.facebook.s_2
import crashguard.CrashGuard

/**
 * Loads the metadata rules for automatic event detection and attaches view observers.
 */
object MetadataIndexer {
    /**
     * Set only after the rules are fetched on the executor; attachViewObserver does nothing until
     * then.
     */
    private var enabled = false
    private val TAG = MetadataIndexer::class.java.canonicalName

    /**
     * Schedules loading of the metadata rules on the SDK executor.
     */
    @JvmStatic
    fun scheduleIndexing() {
        if (CrashGuard.isCrashing(MetadataIndexer::class.java)) {
            return
        }
        // Exceptions stop at the inner catch; only other Throwables, such as Errors, reach
        // CrashGuard.
        try {
            try {
                s_2.u().execute { initMetadataIfEnabled() }
            } catch (e: Exception) {
                D_2.j0(TAG, e)
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, MetadataIndexer::class.java)
        }
    }

    private fun initMetadataIfEnabled() {
        if (CrashGuard.isCrashing(MetadataIndexer::class.java)) {
            return
        }
        try {
            val context = s_2.l()
            // Rules are fetched, and indexing enabled, only when this check is false.
            if (!AttributionIdentifiers.f.h(context)) {
                fetchMetadataRules()
                enabled = true
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, MetadataIndexer::class.java)
        }
    }

    private fun fetchMetadataRules() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // A null settings object or null rule value leaves the stored rules unchanged.
            val settings = m_2.q(s_2.m(), false)
            if (settings != null) {
                val rulesFromServer = settings.k()
                if (rulesFromServer != null) {
                    MetadataRule.d.d(rulesFromServer)
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
        }
    }

    /** Attaches a view observer to process events in the given [android.app.Activity] */
    @JvmStatic
    fun attachViewObserver(activity: Activity) {
        if (CrashGuard.isCrashing(MetadataIndexer::class.java)) {
            return
        }
        try {
            try {
                // Skips the observer when indexing has not finished or the rule collection is
                // empty.
                if (!enabled || MetadataRule.d.c().isEmpty()) {
                    return
                }
                MetadataViewObserver.w.e(activity)
            } catch (e: Exception) {
                // ignored
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, MetadataIndexer::class.java)
        }
    }
}
