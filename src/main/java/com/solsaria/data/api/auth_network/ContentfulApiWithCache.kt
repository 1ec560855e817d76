package com.solsaria.data.api.auth_network

import api.services.ContentfulApi
import cache.ContentfulCache
import com.solsaria.features.contentful.data.ContentfulEntryResponseDto
import com.solsaria.features.contentful.data.ContentfulResponseDto
import ib.f_2
import ib.i_2
import ib.s_2
import ib.t_2
import io.reactivex.Single
import javax.inject.Inject

class ContentfulApiWithCache @Inject constructor(
    private val contentfulApi: ContentfulApi,
    private val cache: ContentfulCache
) : ContentfulApi {

    @f_2("/api/v2/spaces/{space_id}/entries")
    override fun getContentfulEntries(
        @i_2("Accept-Language") lang: String,
        @s_2("space_id") spaceId: String,
        @t_2("contentTypes") contentTypes: String,
        @t_2("fields") fields: String
    ): Single<ContentfulResponseDto> {
        // Entry lists are never cached; every call goes to the network.
        return contentfulApi.getContentfulEntries(lang, spaceId, contentTypes, fields)
    }

    override fun getContentfulEntry(
        lang: String,
        spaceId: String,
        entryId: String,
        contentTypes: String
    ): Single<ContentfulEntryResponseDto> {
        // 1️⃣ Check cache first
        val cached = cache.get(entryId)
        // The cache is keyed by entryId alone, so a hit is returned whatever lang, spaceId or
        // contentTypes are passed.
        if (cached != null) {
            return Single.just(cached)
        }

        // 2️⃣ Fetch from network and cache result
        return contentfulApi
            .getContentfulEntry(lang, spaceId, entryId, contentTypes)
            .doOnSuccess { response ->
                cache.put(entryId, response)
            }
    }

    // Clears the entire cache
    fun clearCache() {
        cache.clear()
    }
}
