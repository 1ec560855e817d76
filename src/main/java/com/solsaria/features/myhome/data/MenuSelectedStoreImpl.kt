/*
 * Persists the id of the last selected menu item through PrefDelegate under the fixed key
 * "MenuSelectedStore", with 0 as the default value.
 */
package com.solsaria.features.myhome.data

import myhome.MenuSelectedStore

import android.content.Context

import com.valsarex.system.sharedprefs.PrefDelegate

import javax.inject.Inject

class MenuSelectedStoreImpl @Inject constructor(context: Context): MenuSelectedStore {

    override var lastSelected: Long by PrefDelegate(
        context = context,
        defaultValue = 0L,
        key = "MenuSelectedStore"
    )

    companion object

}
