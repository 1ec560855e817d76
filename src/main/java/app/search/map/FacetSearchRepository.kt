package app.search.map

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.map.MapResults
import io.reactivex.Single

/**
 * Repository abstraction for the facet-based map search.
 */
interface FacetSearchRepository {

    /**
     * Runs a facet search with [filter] and the aggregation granularity
     * [facetAdmLevel] (one of `admAreaLevel1` / `admAreaLevel2` /
     * `localityId` / `postcodeId`).
     */
    fun searchByFacet(filter: Filter, facetAdmLevel: String): Single<MapResults>
}
