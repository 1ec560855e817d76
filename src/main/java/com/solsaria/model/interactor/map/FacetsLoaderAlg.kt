/*
 * Pages items across an ordered list of facet ids as one continuous list. loadNextPage fills each
 * page from the current facet and spills into later ones, recording per-facet offsets in
 * loadedCounts. loadAllPages reuses those counts to refetch everything loaded so far.
 */
package com.solsaria.model.interactor.map

class FacetsLoaderAlg<Item>(
    facetIdsList: List<String>,
    private val itemsPerPage: Int,
    private val loadMoreFactory: suspend (facetsId: String, offset: Int, limit: Int) -> LoadMoreResult<Item>
) {

    private val facetIds = facetIdsList

    // Number of items already loaded per facet; the last entry is the facet currently being paged
    private val loadedCounts = mutableListOf(0)
    private var hasMore = true

    suspend fun loadNextPage(): LoadMoreResult<Item> {
        val list = mutableListOf<Item>()

        // The first call reads facetIds[0], so facetIds must be non-empty, and calling again after
        // hasMore came back false would index past the list.
        var curIndex = loadedCounts.size - 1
        var response = loadMoreFactory(
            facetIds[curIndex],
            loadedCounts[curIndex],
            itemsPerPage - list.size
        )

        do {
            val responseSize = response.list.size
            loadedCounts[curIndex] += responseSize
            list.addAll(response.list)

            val isFullPage = list.size >= itemsPerPage
            if (!response.hasMore) loadedCounts.add(0)
            // True while some facet is still unfinished; with two facets both exhausted, counts
            // has size 3, and 2 < 2 is false.
            val hasMore = loadedCounts.size - 1 < facetIds.size
            if (isFullPage) {
                this.hasMore = hasMore
                return LoadMoreResult(list, hasMore)
            }

            if (!hasMore) {
                this.hasMore = false
                return LoadMoreResult(list, false)
            }

            curIndex = loadedCounts.size - 1
            response = loadMoreFactory(
                facetIds[curIndex],
                loadedCounts[curIndex],
                itemsPerPage - list.size
            )
        } while (true)
    }

    suspend fun loadAllPages(): LoadMoreResult<Item> {
        val items = mutableListOf<Item>()

        loadedCounts.forEachIndexed { i, count ->
            if (count > 0) {
                // Each started facet is refetched from offset 0, with its loaded count as the
                // limit; the returned hasMore is the one saved by the last loadNextPage.
                val response = loadMoreFactory(facetIds[i], 0, count)
                items.addAll(response.list)
            }
        }

        return LoadMoreResult(items, hasMore)
    }
}
