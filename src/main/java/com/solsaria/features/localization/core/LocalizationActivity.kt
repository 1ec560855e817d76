/*
 * Passes this activity's base context, application context and resources through its
 * LocalizationActivityDelegate, so each one carries the locale that the delegate applies.
 */
package com.solsaria.features.localization.core

import android.content.Context
import android.content.res.Resources

import com.valsarex.system.mvp.MvpSingleAppActivity

/**
 * Base activity that applies the custom locale to its context and resources.
 */
abstract class LocalizationActivity : MvpSingleAppActivity() {

    /**
     * This must be usable when attachBaseContext runs, which happens before onCreate.
     */
    abstract val localizationDelegate: LocalizationActivityDelegate

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localizationDelegate.wrapContext(newBase))
    }

    fun recreateActivity() = localizationDelegate.recreate()

    override fun getApplicationContext() =
        localizationDelegate.wrapApplicationContext(super.getApplicationContext())

    override fun getResources() = localizationDelegate.overrideResources(super.getResources())
}
