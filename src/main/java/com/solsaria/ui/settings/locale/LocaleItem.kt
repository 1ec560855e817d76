/*
 * A list row pairing a LocaleInfo with its flag drawable.
 */
package com.solsaria.ui.settings.locale

import androidx.annotation.DrawableRes

import listitem.ListItem

import com.solsaria.features.localepicker.LocaleInfo

data class LocaleItem(
    val locale: LocaleInfo,
    @DrawableRes
    val flagResId: Int,
) : ListItem {

    /**
     * Identity rests on the locale alone, so a changed flagResId still counts as the same item.
     */
    override fun isSameItem(o: ListItem): Boolean {
        return o is LocaleItem && o.locale == locale
    }

    override fun isSameKind(o: ListItem): Boolean = o is LocaleItem
}
