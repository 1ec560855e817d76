/*
 * Holds a letter grade, a numeric value and the rating scale they belong to.
 */
package com.solsaria.model.entity

data class EnergyRating(val grade: Grade, val value: Int, val ratingType: RatingType) {
    companion object {

        enum class Grade {
            A, B, C, D, E, F, G, UNDEFINED
        }

        enum class RatingType {
            ENERGY_EU, CO2_EU, UNDEFINED
        }
    }

}
