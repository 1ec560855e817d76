package com.solsaria.features.regionalsettings

import currencystore.CurrencyStore
import android.content.Context
import com.valsarex.system.sharedprefs.PrefDelegate
import javax.inject.Inject

class CurrencyStorePrefs @Inject constructor(
    context: Context
) : CurrencyStore {

    /**
     * Reads fall back to "undef" while no currency code has been stored under "CurrencySettings".
     */
    private val prefs = PrefDelegate(context = context, default = UNDEFINED, preferenceName = "CurrencySettings")
    override var currencyCode by prefs


    companion object {
        /** What the store holds while no currency code has been stored. */
        const val UNDEFINED = "undef"
    }
}
