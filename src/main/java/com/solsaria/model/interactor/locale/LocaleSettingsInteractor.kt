/*
 * Injectable class that only holds a private FilterRelay of Locale values.
 */
package com.solsaria.model.interactor.locale

import relay.FilterRelay
import java.util.Locale
import javax.inject.Inject

class LocaleSettingsInteractor @Inject constructor() {
    private val localeRelay = FilterRelay.create<Locale>()
}
