/*
 * Set-based SearchInfo store with a Flow, a cache check and saving.
 */
package search.data

import com.solsaria.model.entity.SearchInfo
import kotlinx.coroutines.flow.Flow

interface SearchInfoSetStore {
    fun observeAll(): Flow<Set<SearchInfo>>
    fun isCached(): Boolean
    fun save(set: Set<SearchInfo>)
}
