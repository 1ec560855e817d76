/*
 * Holds a context weakly, with its application context kept strongly as a fallback, so
 * ResourceManager and other users can still resolve a Context after an activity is gone.
 */
package com.solsaria.system

import android.content.Context
import java.lang.ref.WeakReference
import javax.inject.Inject

class ContextHolder @Inject constructor(initContext: Context) {

    private var contextReference: WeakReference<Context> = WeakReference(initContext)
    private var applicationContext: Context? = initContext.applicationContext

    /**
     * Falls back to the application context once the weak reference has been cleared or collected,
     * and throws only if both are null.
     */
    fun getContext(): Context = contextReference.get() ?: run {
        applicationContext
            ?: throw IllegalStateException("ContextHolder has no context available (both activity and application contexts are null)")
    }

    fun setActivityContext(activityContext: Context) {
        // Clearing first drops the old activity reference at once instead of waiting for the old
        // WeakReference object to be collected.
        contextReference.clear()
        contextReference = WeakReference(activityContext)
        applicationContext = activityContext.applicationContext
    }
}
