package com.solsaria.features.searchflow.ui.searchbar

/**
 * Which group of the filter a selectable item belongs to (search bar chips, must-have toggles).
 */
enum class FilterType {
    AMENITY,
    VIEW,
    SUBTYPE,
    ORIENTATION,
    VIEWTYPE
}
