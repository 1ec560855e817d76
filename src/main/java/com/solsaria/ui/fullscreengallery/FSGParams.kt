/*
 * Parcelable launch arguments for the gallery: image URLs, start position, result code and media
 * URLs.
 */
package com.solsaria.ui.fullscreengallery

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class FSGParams(
    val urls: List<String>,
    val pos: Int,
    val resultCode: Long,
    val mediasUrlList: List<String>,
) : Parcelable
