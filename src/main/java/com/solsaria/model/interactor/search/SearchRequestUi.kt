/*
 * Parcelable UI form of a search, turned by toSearchRequest into the SearchRequest entity.
 */
package com.solsaria.model.interactor.search

import android.annotation.SuppressLint
import android.os.Parcelable

import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.entity.toSerpSort

import filter.toFilter

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SearchRequestUi(
        private val searchId: Long? = null,
        val filter: FilterUi = FilterUi(),
        var sortBy: String = "JustForYou",
        var nearBySearch: Boolean = true
) : Parcelable {

    /**
     * Builds a new SearchRequest on each call: filter goes through toFilter, the sortBy string
     * through toSerpSort, and searchId stays null unless it was set.
     */
    fun toSearchRequest(): SearchRequest =
            SearchRequest(
                    searchId = searchId,
                    filter = filter.toFilter(),
                    sortBy = sortBy.toSerpSort(),
                    nearBySearch = nearBySearch
            )
}
