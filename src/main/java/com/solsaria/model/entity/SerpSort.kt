/*
 * Defines the fixed set of result sort orders as singleton cases of a sealed class and converts
 * them to and from string names. toSerpSort parses a name and toSortName writes one back.
 */
package com.solsaria.model.entity

sealed class SerpSort {
    object AreaLivingSort : SerpSort()
    object DateSort : SerpSort()
    object PriceLastDropAmountSort : SerpSort()
    object PriceLastIncreaseAmountSort : SerpSort()
    object JustForYouSort : SerpSort()
    object NumberOfRoomsSort : SerpSort()
    object PriceAscSort : SerpSort()
    object PriceDescSort : SerpSort()
}

/**
 * Matching is exact and case-sensitive, and any unknown or empty name falls back to
 * JustForYouSort, so "date" yields JustForYouSort rather than DateSort.
 */
fun String.toSerpSort(): SerpSort {
    return when (this) {
        "JustForYou" -> SerpSort.JustForYouSort
        "justForYouTest" -> SerpSort.JustForYouSort
        "AreaLiving" -> SerpSort.AreaLivingSort
        "PriceLastIncreaseAmount" -> SerpSort.PriceLastIncreaseAmountSort
        "PriceAsc" -> SerpSort.PriceAscSort
        "NumberOfRooms" -> SerpSort.NumberOfRoomsSort
        "PriceDesc" -> SerpSort.PriceDescSort
        "Date" -> SerpSort.DateSort
        "PriceLastDropAmount" -> SerpSort.PriceLastDropAmountSort
        else -> SerpSort.JustForYouSort
    }
}

/**
 * The when has no else branch, so adding a SerpSort subclass fails compilation until a name is
 * added here. Parsing "JustForYou" and writing it back gives "justForYouTest", not the input.
 */
fun SerpSort.toSortName(): String {
    return when (this) {
        is SerpSort.JustForYouSort -> "justForYouTest"
        is SerpSort.DateSort -> "Date"
        is SerpSort.PriceAscSort -> "PriceAsc"
        is SerpSort.PriceDescSort -> "PriceDesc"
        is SerpSort.AreaLivingSort -> "AreaLiving"
        is SerpSort.NumberOfRoomsSort -> "NumberOfRooms"
        is SerpSort.PriceLastDropAmountSort -> "PriceLastDropAmount"
        is SerpSort.PriceLastIncreaseAmountSort -> "PriceLastIncreaseAmount"
    }
}
