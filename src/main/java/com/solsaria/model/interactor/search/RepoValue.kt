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
) : Parcelable
