package search

/**
 * A screen holding the search bar, which a child (the place suggestions list) asks to collapse it.
 */
interface SearchHost {
    fun hideSearch()
}

/** The ch-promo start page's name for the same request. */
interface SearchBarHost : SearchHost {
    fun collapseToSearchBar()

    override fun hideSearch() = collapseToSearchBar()
}

/** The start page's name for the same request. */
interface SearchCollapseListener : SearchHost {
    fun collapseSearchBarState()

    override fun hideSearch() = collapseSearchBarState()
}
