package search

/**
 * A screen that can open its search bar in full.
 */
interface FullSearchBarHost {
    fun openFullSearchBar()
}
