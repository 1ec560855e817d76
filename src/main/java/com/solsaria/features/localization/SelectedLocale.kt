/*
 * Separates following the device locale from an explicit user choice, each carrying its locale.
 */
package com.solsaria.features.localization

import java.util.Locale

sealed class SelectedLocale() {
    abstract val locale: Locale

    data class UseFromSystem(override val locale: Locale): SelectedLocale()

    data class UserLocale(override val locale: Locale): SelectedLocale()
}
