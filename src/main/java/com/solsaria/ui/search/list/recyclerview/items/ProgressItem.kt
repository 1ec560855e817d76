/*
 * Marks a loading row; any two ProgressItems match as both the same item and the same content.
 */
package com.solsaria.ui.search.list.recyclerview.items

import listitem.ListItem

class ProgressItem : ListItem {

    override fun areItemsTheSame(o: ListItem): Boolean = o is ProgressItem

    override fun areContentsTheSame(o: ListItem): Boolean = o is ProgressItem
}
