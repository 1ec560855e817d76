/*
 * Footer row with no data: every instance equals every other, as item and as content.
 */
package com.solsaria.ui.search.list.recyclerview.myhome

import listitem.ListItem

class SerpFooterEndOfListingsItem : ListItem {
    override fun isSameItem(o: ListItem): Boolean = o is SerpFooterEndOfListingsItem

    override fun isSameContent(o: ListItem): Boolean = o is SerpFooterEndOfListingsItem
}
