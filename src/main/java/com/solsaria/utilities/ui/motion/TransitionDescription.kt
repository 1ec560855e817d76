/*
 * Formats a CurrentTransition as text such as "a->b 0.5 isComplete=false", turning each id into
 * its resource entry name.
 */
package com.solsaria.utilities.ui.motion

import android.content.Context
import android.view.View

fun MotionLayoutExt.CurrentTransition.describeTransition(context: Context): String {
    return "${startId.resolveIdName(context)}->${endId.resolveIdName(context)} $progress isComplete=$isComplete"
}

fun Int.resolveIdName(context: Context): String {
    try {
        return when (this) {
            View.NO_ID -> "UNKNOWN"
            else -> context.resources.getResourceEntryName(this)
        }
    } catch (e: Exception) {
        // An id with no resource entry shows as ? plus the number, for example ?42.
        return "?$this"
    }
}
