/*
 * Footer row with no data: every instance matches every other, as item and as content.
 */
package com.solsaria.ui.search.list.recyclerview.myhome

import listitem.ListItem

class SerpFooterNoListingsItem : ListItem {
    override fun isSameItem(o: ListItem): Boolean = o is SerpFooterNoListingsItem

    override fun isSameContent(o: ListItem): Boolean = o is SerpFooterNoListingsItem
}
