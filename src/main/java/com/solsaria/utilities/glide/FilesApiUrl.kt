/*
 * Glide model pairing an image URL with its crop mode, Crop by default.
 */
package com.solsaria.utilities.glide

data class FilesApiUrl(
    var url: String,
    val mode: FilesApiCropMode = FilesApiCropMode.Crop,
)
