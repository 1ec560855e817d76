/*
 * Chooses between metric and imperial units from regional settings, where only the US setting
 * selects imperial.
 */
package com.solsaria.ui.details.areas

import com.solsaria.features.regionalsettings.RegionalSettingsHolder

internal enum class UnitSystem {
    Metric,
    Imperial,
    ;

    companion object {
        /**
         * Imperial for US settings, metric otherwise.
         */
        fun fromSettings(holder: RegionalSettingsHolder): UnitSystem =
            if (holder.settings.isUs) Imperial else Metric
    }
}
