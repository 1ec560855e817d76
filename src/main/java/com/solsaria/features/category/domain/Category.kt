/*
 * Lists the fixed set of listing categories, each a singleton with a numeric id and a display
 * name, and maps stored ids back to them.
 */
package com.solsaria.features.category.domain

/**
 * The ids run from 1 to 8 and then 11; no object uses 9 or 10.
 */
sealed class Category(val id: Int, val name: String) {

    object ClassicCategory : Category(1, "Classic")
    object PremiumCategory : Category(2, "Premium")
    object PremiumPlusCategory : Category(3, "Premium Plus")
    object LuxuryCategory : Category(4, "Luxury")
    object BasicCategory : Category(5, "Basic")
    object PremiumGaCategory : Category(6, "Premium Ga")
    object ElitCategory : Category(7, "Elit")
    object BasicPlusCategory : Category(8, "Basic Plus")
    object ProjectCategory : Category(11, "Project")

    companion object {
        /**
         * Any id without a branch yields ClassicCategory.
         */
        fun fromId(id: Int): Category = when (id) {
            1 -> ClassicCategory
            2 -> PremiumCategory
            3 -> PremiumPlusCategory
            4 -> LuxuryCategory
            5 -> BasicCategory
            6 -> PremiumGaCategory
            7 -> ElitCategory
            8 -> BasicPlusCategory
            11 -> ProjectCategory
            else -> ClassicCategory
        }
    }
}
