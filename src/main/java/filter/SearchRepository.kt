/*
 * Contract for running searches that return a SearchResult page as an RxJava Single, and for
 * counting or deleting a stored search by id.
 */
package filter

import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.entity.SearchResult
import io.reactivex.Completable
import io.reactivex.Single

interface SearchRepository {
    fun searchByPage(
        searchRequest: SearchRequest,
        page: Int,
        itemsPerPage: Int
    ): Single<SearchResult>

    fun searchByOffset(
        searchRequest: SearchRequest,
        skip: Int,
        count: Int
    ): Single<SearchResult>

    fun searchBySkip(
        searchRequest: SearchRequest,
        skip: Int,
        count: Int
    ): Single<SearchResult>

    /**
     * This call is synchronous rather than Rx, and null is a possible result.
     */
    fun countResults(searchId: Long): Int?
    fun deleteSearch(searchId: Long): Completable
}
