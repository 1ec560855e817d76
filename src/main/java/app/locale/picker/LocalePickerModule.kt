/*
 * Builds a Toothpick module that binds the locale picker repository and the locale and currency
 * picker interactors as singletons in the scope that installs it.
 */
package app.locale.picker

import modules.module
import com.solsaria.features.localepicker.CurrencyPickerInteractor
import com.solsaria.features.localepicker.LocalePickerInteractor
import com.solsaria.features.localepicker.LocalePickerRepo
import toothpick.config.Module

fun createLocalePickerModule(): Module = module {
    bind(LocalePickerRepo::class.java).singleton()
    bind(LocalePickerInteractor::class.java).singleton()
    bind(CurrencyPickerInteractor::class.java).singleton()
}
