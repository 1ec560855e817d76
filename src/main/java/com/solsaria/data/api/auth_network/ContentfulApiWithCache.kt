/*
 * Wraps a ContentfulApi and adds a read-through cache for single entries. Entry lists always go to
 * the network. A single entry is answered from ContentfulCache when its key is present; otherwise
 * it is fetched, and a successful response is stored. clearCache empties the whole
 * ContentfulCache.
 */
package com.solsaria.data.api.auth_network

import api.services.ContentfulApi
import com.solsaria.data.cache.ContentfulCache
import com.solsaria.features.contentful.data.ContentfulEntryResponseDto
import com.solsaria.features.contentful.data.ContentfulResponseDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import javax.inject.Inject

class ContentfulApiWithCache @Inject constructor(
    private val contentfulApi: ContentfulApi,
    private val cache: ContentfulCache
) : ContentfulApi {

    @GET("/api/v2/spaces/{space_id}/entries")
    override fun getContentfulEntries(
        @Header("Accept-Language") lang: String?,
        @Path("space_id") spaceId: String?,
        @Query("contentTypes") contentTypes: String?,
        @Query("fields") fields: String?
    ): Single<ContentfulResponseDto> {
        // Entry lists bypass the cache entirely and are never stored.
        return contentfulApi.getContentfulEntries(lang, spaceId, contentTypes, fields)
    }

    override fun getContentfulEntry(
        lang: String?,
        spaceId: String?,
        entryId: String?,
        contentTypes: String?
    ): Single<ContentfulEntryResponseDto> {
        // 1️⃣ Check cache first
        val cacheKey = entryId?.let { "$lang|$spaceId|$it|$contentTypes" }
        // When entryId is null no key is built, so the cache is neither read nor written. For
        // example, lang "en", space "s1", entry "e7" and null types give the key "en|s1|e7|null".
        val cached = cacheKey?.let { cache.get(it) }
        // The cache is keyed by entryId together with lang, spaceId and contentTypes.
        if (cached != null) {
            // A hit never reaches the network, so a cached entry is not refreshed by this method.
            return Single.just(cached)
        }

        // 2️⃣ Fetch from network and cache result
        return contentfulApi
            .getContentfulEntry(lang, spaceId, entryId, contentTypes)
            .doOnSuccess { response ->
                if (cacheKey != null) cache.put(cacheKey, response)
            }
    }

    // Clears the entire cache
    fun clearCache() {
        // Drops entries for all lang, space and entry combinations at once, so the next
        // getContentfulEntry call for any key fetches from the network.
        cache.clear()
    }
}
