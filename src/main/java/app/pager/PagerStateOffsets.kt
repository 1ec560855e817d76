package app.pager

import androidx.compose.foundation.pager.PagerState

/**
 * How far [page] is from the settled position, in pages: 0 when it is the current page at rest,
 * negative while it moves in from the right, positive once it has passed to the left.
 */
fun PagerState.calculateCurrentOffsetForPage(page: Int): Float =
    (currentPage - page) + currentPageOffsetFraction
