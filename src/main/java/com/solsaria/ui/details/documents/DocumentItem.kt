/*
 * Wraps a DocumentInfo as a list item whose identity is its url and whose contents are the whole
 * DocumentInfo.
 */
package com.solsaria.ui.details.documents

import listitem.ListItem

data class DocumentItem(
    val document: DocumentInfo
) : ListItem {

    override fun areItemsTheSame(o: ListItem): Boolean {
        return o is DocumentItem && document.url == o.document.url
    }

    override fun areContentsTheSame(o: ListItem): Boolean {
        return o is DocumentItem && document == o.document
    }
}
