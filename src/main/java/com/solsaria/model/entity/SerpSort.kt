package com.solsaria.model.entity

/**
 * Sealed, so toSortName's when needs no else branch, and adding a subclass forces a new branch
 * there.
 */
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
