/*
 * Crop modes whose modeId is written into the image URL's mode parameter.
 */
package com.solsaria.utilities.glide

sealed class FilesApiCropMode(val modeId: String) {
    object None : FilesApiCropMode("none")
    object Face : FilesApiCropMode("face")
    object Crop : FilesApiCropMode("crop")
}
