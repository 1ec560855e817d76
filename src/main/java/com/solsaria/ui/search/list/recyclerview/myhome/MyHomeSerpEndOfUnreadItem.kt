/*
 * A list item with no data: any two instances count as the same item with equal contents.
 */
package com.solsaria.ui.search.list.recyclerview.myhome

import listitem.ListItem

class MyHomeSerpEndOfUnreadItem : ListItem {
    override fun areContentsTheSame(o: ListItem): Boolean = o is MyHomeSerpEndOfUnreadItem

    override fun areItemsTheSame(o: ListItem): Boolean = o is MyHomeSerpEndOfUnreadItem

}
