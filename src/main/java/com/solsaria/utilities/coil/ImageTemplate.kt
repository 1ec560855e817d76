package com.solsaria.utilities.coil

import app.image.ImageCategory
import app.image.ImageCropMode

/**
 * The image sizes asked of the files API, per image category. A side of 0 takes the size the view
 * asks for.
 */
enum class ImageTemplate(
    val category: ImageCategory,
    val width: Int,
    val height: Int,
    val cropMode: ImageCropMode
) {
    LISTING_SMALL(ImageCategory.LISTING, 400, 300, ImageCropMode.Crop),
    LISTING_MEDIUM(ImageCategory.LISTING, 800, 600, ImageCropMode.Crop),
    LISTING_LARGE(ImageCategory.LISTING, 1600, 1200, ImageCropMode.Crop),
    USER(ImageCategory.USER, 200, 200, ImageCropMode.Face),
    AGENT_LIST(ImageCategory.AGENT_LIST, 300, 300, ImageCropMode.Face),
    AGENCY(ImageCategory.AGENCY, 400, 200, ImageCropMode.Max),
    SLIDER(ImageCategory.SLIDER, 1200, 800, ImageCropMode.Crop),
    PROJECT_LOGO(ImageCategory.PROJECT_LOGO, 400, 200, ImageCropMode.Max),
    UNIT(ImageCategory.UNIT, 400, 300, ImageCropMode.Crop),
    FSG(ImageCategory.FSG, 0, 0, ImageCropMode.Max),
    PLACE(ImageCategory.PLACE, 800, 400, ImageCropMode.Crop);

    companion object {
        /** The smallest template of the category that covers the requested size, else its largest. */
        fun bestFor(width: Int, height: Int, category: ImageCategory): ImageTemplate {
            val templates = entries.filter { it.category == category }.sortedBy { it.width * it.height }
            return templates.firstOrNull { it.width >= width && it.height >= height } ?: templates.last()
        }

        fun resolve(requestedWidth: Int, requestedHeight: Int, imageCategory: ImageCategory): ImageTemplate =
            bestFor(requestedWidth, requestedHeight, imageCategory)
    }
}
