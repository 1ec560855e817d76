package app.locale.picker

import modules.module
import com.solsaria.features.localepicker.CurrencyPickerInteractor
import com.solsaria.features.localepicker.LocalePickerInteractor
import com.solsaria.features.localepicker.LocalePickerRepo
import toothpick.config.Module

/**
 * Binds the repo and both picker interactors in one Toothpick module.
 */
fun createLocalePickerModule(): Module = module {
    bind(LocalePickerRepo::class.java).a()
    bind(LocalePickerInteractor::class.java).a()
    bind(CurrencyPickerInteractor::class.java).a()
}
