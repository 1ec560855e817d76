/*
 * Stores the bottom navigation's last selected tab (default "search") and whether the debug tab is
 * shown (default false) through PrefDelegate properties keyed by name.
 */
package com.solsaria.features.bottomnav.data

import tabs.TabScreenState
import android.content.Context
import com.valsarex.system.sharedprefs.PrefDelegate
import javax.inject.Inject

class BottomNavStatePrefs @Inject constructor(
    context: Context,
) : TabScreenState {

    private val logTag = "BottomNavStatePrefs"

    override var lastTab: String by PrefDelegate(context, "search", logTag, "lastTab")

    override var isDebugTabShown: Boolean by PrefDelegate(context, false, logTag, "isDebugTabShown")
}
