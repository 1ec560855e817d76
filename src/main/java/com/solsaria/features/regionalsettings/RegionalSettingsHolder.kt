/*
 * Keeps the current regional settings in one mutable, injectable place.
 */
package com.solsaria.features.regionalsettings

import javax.inject.Inject

class RegionalSettingsHolder @Inject constructor(regionalSettings: RegionalSettings) {
    var settings: RegionalSettings = regionalSettings
}
