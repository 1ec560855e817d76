/*
 * A parcelable, mutable holder for a search bar's title, its input text and an optional resource
 * id.
 */
package com.solsaria.ui.common

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SearchBarInfo(
    var searchTitle: String = "",
    var inputText: String = "",
    var trTypeRes: Int? = null
): Parcelable
