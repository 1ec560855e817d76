/*
 * Supplies key-to-label dictionaries for listing filters, each returned as an RxJava Single. Most
 * categories go through fetchCategory, which answers from RepoCache or loads from RepositoryApi
 * and stores the result under the category name. The "Popular" getters read maps that
 * cachePopularFilters writes into the same cache from search facets and filters, use the full
 * category when none is stored, then narrow the result against the full list, the
 * filterable-repositories response or fixed key lists. Currencies come from a bundled JSON
 * resource rather than the network. cachePopularFilters can only use the cached dictionaries as
 * fallbacks once the matching categories have been fetched.
 */
package com.solsaria.model.repository.repo

import com.solsaria.data.cache.FilterableAmenitiesCache
import com.solsaria.data.cache.RepoCache
import schedulers.SchedulerProvider
import api.services.RepositoryApi
import com.google.gson.Gson
import com.solsaria.R
import com.solsaria.data.api.auth_network.FacetsDto
import com.solsaria.data.api.auth_network.ResListingsFilterDto
import com.solsaria.data.api.auth_network.SearchApi
import com.solsaria.model.entity.allTypeNames
import com.solsaria.system.ResourceManager
import io.reactivex.Single
import javax.inject.Inject
import com.google.gson.reflect.TypeToken

class RepoRepository @Inject constructor(
    private val repositoryApi: RepositoryApi,
    private val searchApi: SearchApi,
    private val schedulers: SchedulerProvider,
    private val repoCache: RepoCache,
    private val resourceManager: ResourceManager,
    private val gson: Gson,
    private val filterableAmenitiesCache: FilterableAmenitiesCache
) {

    /** Фиксированный перечень ключей ViewLandscape для UI. */
    private val viewLandscapeKeys = listOf("City", "Countryside", "Courtyard", "Forest", "Garden", "Greenery")

    companion object {
        // Drops every key equal to one of allTypeNames(); getSubTypesPopular uses it to remove
        // type names from subtype maps.
        private inline fun Map<String, String>.excludeEntityKeys(): Map<String, String> =
            filterKeys { k -> !allTypeNames().contains(k) }
    }

    /** Фиксированный перечень удобств помещения для UI. */
    private val propertyAmenityKeys = listOf("Balcony", "Terrace", "Parking", "Lift", "AirConditioning", "Alarm")

    /**
     * Parses R.raw.currencies as a JSON object of string to string and caches it under
     * "Currencies". The !! throws if Gson yields null.
     */
    private fun loadCurrencies(): Map<String, String> {
        val map = resourceManager.openRawResource(R.raw.currencies).bufferedReader().use {
            gson.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
        }
        repoCache.put("Currencies", map!!)
        return map
    }

    /**
     * The cached result is stored only after a successful response, so a failed request is not
     * cached and is retried on the next call. toMap keeps the last value when the response repeats
     * a key.
     */
    fun fetchCategory(category: String): Single<Map<String, String>> {
        // A cache hit skips subscribeOn and observeOn and emits on whatever thread subscribes.
        repoCache.get(category)?.let { return Single.just(it) }
        return repositoryApi.getRepository(category)
            .map { response ->
                val map = response.repository.map { dto -> dto.key to dto.value }.toMap()
                // This runs on the io scheduler, so two calls made before the first response
                // arrives each send a request.
                repoCache.put(category, map)
                map
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /** Popular view landscapes (из кеша или полный список), оставляем ключи из полного списка ViewLandscape и фиксированного перечня. */
    fun getViewLandscapesPopular(): Single<Map<String, String>> {
        // Keeps popular keys found in the full ViewLandscape map or the fixed list. For example,
        // popular {City, Sea} with full {City, Beach} gives {City}. When nothing popular is
        // cached, the base is the full map, so nothing is removed.
        val fromCache = repoCache.get("ViewLandscapesPopular")
        val base = fromCache?.let { Single.just(it) } ?: fetchCategory("ViewLandscape")
        val allSingle = fetchCategory("ViewLandscape")
        return base.zipWith(allSingle) { popular, all ->
            popular.filterKeys { all.containsKey(it) || viewLandscapeKeys.contains(it) }
        }
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    /**
     * On the first call the resource is read on the calling thread, because loadCurrencies runs
     * before Single.just and no scheduler is applied.
     */
    fun getCurrencies(): Single<Map<String, String>> {
        return repoCache.get("Currencies")?.let { Single.just(it) }
            ?: Single.just(loadCurrencies())
    }

    /** Property amenities (propertyamenity). */
    fun getPropertyAmenities(): Single<Map<String, String>> = fetchCategory("propertyamenity")

    /** Popular amenities, limited to keys allowed by the filterable repos response plus the fixed list. */
    fun getAmenitiesPopular(): Single<Map<String, String>> {
        // The filterable response is cached under "repos" only when its propertyAmenity list is
        // non-empty. An empty list is requested again next time and leaves the map unfiltered. For
        // example, {Balcony, Pool, Sauna} with allowed [Pool] gives {Balcony, Pool}.
        val fromCache = repoCache.get("AmenitiesPopular")
        val base = fromCache?.let { Single.just(it) } ?: fetchCategory("propertyamenity")
        return base.zipWith(
            filterableAmenitiesCache.get("repos")
                ?.let { Single.just(it) }
                ?: searchApi.getFilterableRepositories()
        ) { all, filterable ->
            // Показываем только удобства, которые API возвращает в propertyAmenity, и фиксированный перечень.
            val allowedByRepoOrPropertyKeys = filterable.propertyAmenity ?: emptyList()
            if (allowedByRepoOrPropertyKeys.isNotEmpty()) {
                filterableAmenitiesCache.put("repos", filterable)
                // Keep only allowed keys + fixed list.
                all.filterKeys { allowedByRepoOrPropertyKeys.contains(it) || propertyAmenityKeys.contains(it) }
            } else all
        }
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun getOrientations(): Single<Map<String, String>> = fetchCategory("Orientation")

    /** Property proximities. */
    fun getProximities(): Single<Map<String, String>> = fetchCategory("Proximity")

    /** Уже загруженные proximities из кеша. */
    fun getCachedProximities(): Map<String, String>? = repoCache.get("Proximity")

    /** Сохраняет amenities, proximities, subtypes и view landscapes из facets и filters в *Popular ключи кеша. */
    fun cachePopularFilters(facets: FacetsDto, filters: ResListingsFilterDto?) {
        // Facet entries map value to name, with an empty string when name is null. Because Map
        // plus lets the right side win, preferred entries override filter entries, which override
        // facet or fallback entries. For example, facet Lift→"Elevator" with filter Lift→"Lift"
        // keeps "Lift".
        val filtersAmen = filters?.amenities?.associate { it.key to it.value } ?: emptyMap()
        val filtersAmenPref = filters?.preferredAmenities?.associate { it.key to it.value } ?: emptyMap()
        val facetsAmen = facets.amenities.associate { it.value to (it.name ?: "") }
        // Fallback: если в facets нет amenities, берём словарь из repoCache и оставляем только разрешённые ключи.
        val cachedAmenities = repoCache.get("propertyamenity")
        // Used only when the facets have no amenities. It stays empty if propertyamenity has not
        // been fetched yet.
        val fallbackAmen = cachedAmenities
            ?.filterKeys { propertyAmenityKeys.contains(it) }
            ?: emptyMap()
        val amen = (if (facetsAmen.isNotEmpty()) (facetsAmen + filtersAmen) else (fallbackAmen + filtersAmen)) + filtersAmenPref
        val filtersProx = filters?.proximities?.associate { it.key to it.value } ?: emptyMap()
        val filtersProxPref = filters?.preferredProximities?.associate { it.key to it.value } ?: emptyMap()
        val facetsProx = facets.proximities.associate { it.value to (it.name ?: "") }
        // Proximities have no cached fallback, so empty facets leave only the filter entries.
        val prox = (facetsProx + filtersProx) + filtersProxPref
        val filtersSub = filters?.subTypes?.associate { it.key to it.value } ?: emptyMap()
        val facetsSub = facets.subType.associate { it.value to (it.name ?: "") }
        // Subtypes have neither a preferred list nor a fallback.
        val sub = facetsSub + filtersSub
        val filtersVl = filters?.viewLandscapes?.associate { it.key to it.value } ?: emptyMap()
        val filtersVlPref = filters?.preferredViewLandscapes?.associate { it.key to it.value } ?: emptyMap()
        val facetsVl = facets.viewLandscapes.associate { it.value to (it.name ?: "") }
        val cachedVl = repoCache.get("ViewLandscape")
        val fallbackVl = cachedVl?.filterKeys { viewLandscapeKeys.contains(it) } ?: emptyMap()
        val vl = (if (facetsVl.isNotEmpty()) (facetsVl + filtersVl) else (fallbackVl + filtersVl)) + filtersVlPref
        // All four keys are overwritten on every call, including with empty maps.
        repoCache.remove("AmenitiesPopular"); repoCache.put("AmenitiesPopular", amen)
        repoCache.remove("ProximitiesPopular"); repoCache.put("ProximitiesPopular", prox)
        repoCache.remove("SubTypesPopular"); repoCache.put("SubTypesPopular", sub)
        repoCache.remove("ViewLandscapesPopular"); repoCache.put("ViewLandscapesPopular", vl)
    }

    /** Уже загруженные property amenities из кеша. */
    fun getCachedPropertyAmenities(): Map<String, String>? = repoCache.get("propertyamenity")

    fun getViewLandscapes(): Single<Map<String, String>> = fetchCategory("ViewLandscape")
    fun getConditions(): Single<Map<String, String>> = fetchCategory("Condition")
    fun getSellingIntents(): Single<Map<String, String>> = fetchCategory("SellingIntent")
    fun getSubTypes(): Single<Map<String, String>> = fetchCategory("SubType")
    fun getTypes(): Single<Map<String, String>> = fetchCategory("Type")

    /** Из SubType исключаем ключи, которые являются названиями типов (allTypeNames), затем оставляем
     * только ключи из subType ответа filterable repos, если он не пуст. */
    fun getSubTypesPopular(): Single<Map<String, String>> {
        // excludeEntityKeys is also applied to a cached SubTypesPopular map. Unlike amenities, no
        // fixed list survives the filter. The same "repos" entry serves getAmenitiesPopular, so a
        // response stored here because its subType list is non-empty is reused there even if its
        // propertyAmenity list is empty.
        val fromCache = repoCache.get("SubTypesPopular")
        val base = fromCache?.let { Single.just(it) } ?: fetchCategory("SubType")
        return base
            .map { it.excludeEntityKeys() }
            .zipWith(filterableAmenitiesCache.get("repos")?.let { Single.just(it) } ?: searchApi.getFilterableRepositories()) { all, filterable ->
                val bases = filterable.subType ?: emptyList()
                if (bases.isNotEmpty()) {
                    filterableAmenitiesCache.put("repos", filterable)
                    all.filterKeys { bases.contains(it) }
                } else all
            }
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

}
