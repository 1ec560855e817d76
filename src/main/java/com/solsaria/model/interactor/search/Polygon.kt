/*
 * Parcelable polygon made of an ordered list of points, passable through Android bundles.
 */
package com.solsaria.model.interactor.search

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Polygon(
        val points: List<PolygonPoint>,
) : Parcelable
