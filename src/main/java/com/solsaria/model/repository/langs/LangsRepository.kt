/*
 * Supplies a map of language codes to names and keeps the last fetched map in memory. getLanguages
 * can return that map without a request, and a failed request falls back to it when one exists.
 */
package com.solsaria.model.repository.langs

import schedulers.SchedulerProvider
import com.solsaria.data.api.auth_network.ContentsApiWithCache
import com.solsaria.data.api.auth_network.LanguagesResponseDto
import io.reactivex.Single
import javax.inject.Inject

class LangsRepository @Inject constructor(
    private val contentsApi: ContentsApiWithCache,
    private val schedulers: SchedulerProvider
) {

    /**
     * Set only by toLanguageMap and cleared by clearCache; null means nothing has been fetched
     * since creation or since the last clear.
     */
    private var cachedLanguages: Map<String, String>? = null

    /**
     * Duplicate codes keep the last name, e.g. en→English then en→Eng gives {en=Eng}; as a side
     * effect the result replaces the cached map.
     */
    private fun toLanguageMap(response: LanguagesResponseDto): Map<String, String> {
        val map = response.languages
            .map { dto ->
                dto.code to dto.name
            }
            .toMap()
        cachedLanguages = map
        return map
    }

    private fun fallbackToCachedLanguages(error: Throwable): Map<String, String>? {
        return cachedLanguages
    }

    /**
     * After this, getLanguages must go to the network, and a failure there has no map to fall back
     * on.
     */
    fun clearCache() {
        cachedLanguages = null
    }

    fun getLanguages(useCache: Boolean = true): Single<Map<String, String>> {
        if (useCache) {
            cachedLanguages?.let { return Single.just(it) }
        }
        // Even with useCache false, an error resolves to the cached map when one exists; otherwise
        // the original error is re-emitted.
        return contentsApi.getLanguages()
            .map { toLanguageMap(it) }
            .onErrorResumeNext { error: Throwable ->
                fallbackToCachedLanguages(error)?.let { Single.just(it) }
                    ?: Single.error<Map<String, String>>(error)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
    }


}
