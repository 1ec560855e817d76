/*
 * Injectable holder of a resource manager, regional settings and debug settings. It declares no
 * methods, and only the first two are public.
 */
package com.solsaria.model.common

import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import javax.inject.Inject

class DtoMapper @Inject constructor(
        val resourceManager: ResourceManager,
        val regionalSettingsHolder: RegionalSettingsHolder,
        private val debugSettings: DebugSettingsHolder)
