package com.solsaria.ui.details.areas

import com.solsaria.features.regionalsettings.RegionalSettingsHolder

internal enum class UnitSystem {
    Metric,
    Imperial,
    ;

    companion object {
        /**
         * Metric whenever the isImperial flag is false.
         */
        fun fromSettings(holder: RegionalSettingsHolder): UnitSystem =
            if (holder.settings.isImperial) Imperial else Metric
    }
}
