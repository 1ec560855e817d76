package com.solsaria.utilities.extensions

import androidx.fragment.app.Fragment

/** A fragment property read once from its arguments under [key]; [defaultValue] when absent. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.argument(key: String, defaultValue: Any? = null): BundleExtractorDelegate<Fragment, T> =
    BundleExtractorDelegate { fragment -> FragmentArgumentReader(key, defaultValue)(fragment) as T }
