/*
 * Declares two Retrofit calls that read content entries of a space: one lists entries filtered by
 * content type and fields, and one fetches a single entry by id. Both return a Single and send the
 * language as the Accept-Language header.
 */
package api.services

import com.solsaria.features.contentful.data.ContentfulEntryResponseDto
import com.solsaria.features.contentful.data.ContentfulResponseDto

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Single

interface ContentfulApi {
    /**
     * With every default, this lists the entries of type mobilePage whose fields match
     * pageId=homepage, in English.
     */
    @GET("/api/v2/spaces/{space_id}/entries")
    fun getContentfulEntries(
        @Header("Accept-Language") lang: String? = "en",
        @Path("space_id") spaceId: String? = "YOUR_CONTENTFUL_SPACE_ID",
        @Query("contentTypes") contentTypes: String? = "mobilePage",
        @Query("fields") fields: String? = "pageId=homepage"
    ): Single<ContentfulResponseDto>

    /**
     * Passing null for a query or header argument drops it from the request; an entry id left out
     * falls back to the default one.
     */
    @GET("/api/v2/spaces/{space_id}/entries/{entry_id}")
    fun getContentfulEntry(
        @Header("Accept-Language") lang: String? = "en",
        @Path("space_id") spaceId: String? = "YOUR_CONTENTFUL_SPACE_ID",
        @Path("entry_id") entryId: String? = "1uJtFQgi1gk17lh0r0ojNS",
        @Query("contentTypes") contentTypes: String? = "mobilePage"
    ): Single<ContentfulEntryResponseDto>
}
