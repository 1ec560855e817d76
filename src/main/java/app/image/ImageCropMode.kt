/*
 * Crop modes, each paired with a lowercase cropName string.
 */
package app.image

enum class ImageCropMode(val cropName: String) {
    Crop("crop"),
    Face("face"),
    Max("max"),
    None("none");
}
