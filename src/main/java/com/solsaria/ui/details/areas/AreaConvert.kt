/*
 * Holds an optional minimum and maximum as a nested value pair.
 */
package com.solsaria.ui.details.areas

class AreaConvert{
    data class Range(val min: Double?, val max: Double?)
}
