/*
 * Serves the language list from ContentsCache under one fixed key. LanguagesApi is called only on
 * a miss, and successful responses are stored.
 */
package com.solsaria.data.api.auth_network

import api.services.LanguagesApi
import com.solsaria.data.cache.ContentsCache
import io.reactivex.Single
import javax.inject.Inject

class ContentsApiWithCache @Inject constructor(
    private val contentsApi: LanguagesApi,
    private val cache: ContentsCache
) : LanguagesApi {

    companion object {
        /**
         * One key is enough because getLanguages takes no parameters.
         */
        private const val CACHE_KEY_LANGUAGES = "lang"
    }

    override fun getLanguages(): Single<LanguagesResponseDto> {
        // 1️⃣ Check cache first
        val cached = cache.get(CACHE_KEY_LANGUAGES)
        // A hit returns without a network call, so a cached list is not refreshed here. On a
        // network error the cache is read again, and the error is rethrown only if it is still
        // empty.
        if (cached != null) {
            return Single.just(cached)
        }

        // 2️⃣ Fetch from network and cache result
        return contentsApi.getLanguages()
            .doOnSuccess { response ->
                cache.put(CACHE_KEY_LANGUAGES, response)
            }
            .onErrorResumeNext { error ->
                // Return cached value if network fails
                cache.get(CACHE_KEY_LANGUAGES)?.let { Single.just(it) }
                    ?: Single.error<LanguagesResponseDto>(error)
            }
    }
}
