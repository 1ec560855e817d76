/*
 * Injectable holder of a public resource manager and private debug settings. It declares no
 * methods.
 */
package com.solsaria.model.common

import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import javax.inject.Inject

class TranslateManager @Inject constructor(
        val resourceManager: ResourceManager,
        private val debugSettingsHolder: DebugSettingsHolder
)
