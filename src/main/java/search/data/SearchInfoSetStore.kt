package search.data

import com.solsaria.model.entity.SearchInfo
import kotlinx.coroutines.flow.Flow

interface SearchInfoSetStore {
    /**
     * Held as a Set, so entries that are equal collapse into one.
     */
    val list: Flow<Set<SearchInfo>>
    val isCache: Boolean
    fun save(set: Set<SearchInfo>)
}
