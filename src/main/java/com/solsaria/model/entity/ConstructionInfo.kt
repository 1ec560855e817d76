/*
 * Holds optional building attributes as strings, plus views as string pairs whose second element
 * may be null; two predicates report whether nothing or only the type is set.
 */
package com.solsaria.model.entity

data class ConstructionInfo(
    val type: String? = null,
    val condition: String? = null,
    val standing: String? = null,
    val constructionYear: String? = null,
    val renovationYear: String? = null,
    val constructionType: String? =null,
    val constructionSchedule: String? = null,
    val heating: String? = null,
    val hotWater: String? =null,
    val hotWaterWaste: String? = null,
    val orientation: String? = null,
    val views: List<Pair<String, String?>>? = null,
    val environment: String? = null,
    ) {
    /**
     * True only when every property is null, except views, which also counts as absent when it is
     * an empty list, so ConstructionInfo(views = emptyList()) still returns true.
     */
    fun isEmpty() =
        type == null &&
        condition == null &&
        standing == null &&
        constructionYear == null &&
        renovationYear == null &&
        constructionType == null &&
        constructionSchedule == null &&
        heating == null &&
        hotWater == null &&
        hotWaterWaste == null &&
        orientation == null &&
        views.isNullOrEmpty() &&
        environment == null
    /**
     * Mirrors isEmpty except that type must be non-null; for example ConstructionInfo(type = "x",
     * views = emptyList()) returns true, while also setting heating makes it false.
     */
    fun isOnlyType() =
        type != null &&
        condition == null &&
        standing == null &&
        constructionYear == null &&
        renovationYear == null &&
        constructionType == null &&
        constructionSchedule == null &&
        heating == null &&
        hotWater == null &&
        hotWaterWaste == null &&
        orientation == null &&
        views.isNullOrEmpty() &&
        environment == null
    companion object{
        const val fieldCount = 8
    }

}
