package com.solsaria.model.interactor.search

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR, which lint cannot see, hence the suppression.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class RepoValue(
        val id: String,
        val name: String,
) : Parcelable {
    // The filters send the id, and the cards show the name, under these names.
    val repoId: String get() = id
    val repoName: String get() = name
}
