/*
 * Runs a facet map search and turns the response into map listings, location facet markers and a
 * filter decoded from the response. searchByFacet rejects unknown transaction types; otherwise
 * fetchMapResults builds the request, calls the search API on the io scheduler and maps the reply
 * on the main scheduler. mapResponse splits the reply into inside and outside results, each built
 * by toMapResult, which collects markers through addFacetItems.
 */
package com.solsaria.model.repository.map

import schedulers.SchedulerProvider

import app.config.AppConfig
import app.locale.toFilter
import app.locale.toSearchRequest
import app.locale.toMapListingItem
import app.search.map.FacetSearchRepository

import com.solsaria.data.api.auth_network.FacetItemLocationDto
import com.solsaria.data.api.auth_network.SearchApi
import com.solsaria.data.api.auth_network.SearchResponseBaseDto
import com.solsaria.data.api.auth_network.SearchResponseMapBaseDto
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.map.MapFacetItem
import com.solsaria.model.interactor.map.MapResult
import com.solsaria.model.interactor.map.MapResults

import io.reactivex.Single

import javax.inject.Inject

class SearchMapRepoImpl
@Inject constructor(
        private val searchApi: SearchApi,
        private val regionalSettingsHolder: RegionalSettingsHolder,
        private val dtoMapper: DtoMapper,
        private val schedulers: SchedulerProvider,
        private val configHolder: AppConfig
) : FacetSearchRepository {

    // Appends one marker per entry to factes; entries lacking id, placeId, latitude or longitude
    // are skipped, while count is passed through unchecked.
    private fun addFacetItems(list: List<FacetItemLocationDto>, factes: MutableList<MapFacetItem>) {
        list.forEach {
            val id = it.location?.id?.toLong()
            val placeId = it.location?.placeId
            val itemCount = it.count
            val lat = it.location?.latitude
            val lng = it.location?.longitude
            if (id != null && lat != null && lng != null && placeId != null) {
                val f = MapFacetItem(id, placeId, itemCount, lat, lng)
                factes.add(f)
            }
        }
    }

    private fun fetchMapResults(filter: Filter, facetAdmLevel: String): Single<MapResults> {
        val currencyId = regionalSettingsHolder.settings.currencyCode
        // A non-empty polygon list clears placeId, so the request carries the polygon without a
        // place id; null or empty polygons leave the filter unchanged.
        val f = filter.polygons?.let {
            if (it.isNotEmpty()) {
                filter.copy(placeId = null)
            } else {
                filter
            }
        } ?: filter
        val query = toSearchRequest(f, currencyId, configHolder.getAccountId())
        // The facet argument is the level name plus a suffix, e.g. a level of localityId gives
        // "localityId,count:0".
        return searchApi.searchForMapNew(query, facet = listOf("$facetAdmLevel,count:0"))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map {
                    mapResponse(it)
                }
    }

    private fun mapResponse(response: SearchResponseMapBaseDto): MapResults {
        // outside stays null when the response has none; inside is always converted.
        return MapResults(toMapResult(response.inside), response.outside?.let { toMapResult(it) })
    }

    private fun toMapResult(response: SearchResponseBaseDto): MapResult {
        // Property listings come first and listings of both project classes after, whatever the
        // response order; any other class is dropped, as is any listing the mapper returns null
        // for.
        val list1 = response.listings?.filter {
            it.listingClass == "PropertyListing"
        }?.mapNotNull {
            dtoMapper.toMapListingItem(it)
        } ?: listOf()
        val list2 = response.listings?.filter {
            it.listingClass == "ProjectListing" || it.listingClass == "ProjectAsListing"
        }?.mapNotNull {
            dtoMapper.toMapListingItem(it)
        } ?: listOf()
        val list = list1 + list2
        val mapItems = mutableListOf<MapFacetItem>()
        // Markers accumulate in fixed order: level 1, level 2, locality, then postcode; null or
        // empty groups add nothing.
        response.facets?.let {
            if (!it.admAreaLevel1.isNullOrEmpty()) {
                addFacetItems(it.admAreaLevel1!!, mapItems)
            }
            if (!it.admAreaLevel2.isNullOrEmpty()) {
                addFacetItems(it.admAreaLevel2!!, mapItems)
            }
            if (!it.localityId.isNullOrEmpty()) {
                addFacetItems(it.localityId!!, mapItems)
            }
            if (!it.postcodeId.isNullOrEmpty()) {
                addFacetItems(it.postcodeId!!, mapItems)
            }
        }
        val filter = toFilter(response.search?.filters)
        return MapResult(list, mapItems,filter, response.total)
    }

    override fun searchByFacet(filter: Filter, facetAdmLevel: String): Single<MapResults> {
        // Single.never neither emits nor errors, so a subscriber for an unknown transaction type
        // waits without a result.
        return if(fromApiName(filter.transactionTypeId)==TransactionType.Unknown){
            Single.never()
        }else{
            fetchMapResults(filter, facetAdmLevel)
        }
    }
}
