package search.data

import com.solsaria.model.entity.SearchInfo
import kotlinx.coroutines.flow.Flow

/**
 * Contract for reading and writing search info rows.
 */
interface SearchInfoDao {
    fun observeAll(): Flow<List<SearchInfo>>
    fun insertAll(searchInfos: List<SearchInfo>)
    fun updateSearchExecutionDate(searchId: Long)
    fun deleteById(searchId: Long)
    /**
     * removeAll takes whole entities, while deleteById needs only the key.
     */
    fun removeAll(searchInfos: List<SearchInfo>)
}
