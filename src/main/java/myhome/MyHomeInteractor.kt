/*
 * Declares the home screen's search operations as thirteen abstract members, plus default aliases
 * that forward to them unchanged. An implementation therefore writes only the abstract ones.
 */
package myhome

import com.solsaria.features.myhome.domain.MyHomeScreenState
import com.solsaria.model.entity.SearchInfo
import kotlinx.coroutines.flow.Flow

/**
 * The user's home: saved and recent searches. The screens call some members under other names,
 * which lead to the same work.
 */
interface MyHomeInteractor {
    fun refresh()
    fun removeSearchInfo(searchId: Long)
    fun observeState(): Flow<MyHomeScreenState>
    fun clear()
    fun selectSearch(searchId: Long)
    fun getSearchInfo(id: Long): SearchInfo?
    fun isSaved(id: Long): Boolean
    /**
     * This is the only suspending member, so it can be called only from a coroutine.
     */
    suspend fun hasSavedSearches(): Boolean
    fun getSearchTitle(id: Long): String
    fun saveSearch(searchId: Long, saved: Boolean, source: String)
    fun renameSearch(searchId: Long, newTitle: String)
    fun toggleNotification(searchId: Long)
    fun deleteSearch(searchId: Long, type: String)

    fun setSaved(searchId: Long, saved: Boolean, source: String) = saveSearch(searchId, saved, source)
    fun refreshMenu() = refresh()
    fun load() = refresh()
    fun observeScreenState(): Flow<MyHomeScreenState> = observeState()
    fun removeSearch(searchId: Long) = removeSearchInfo(searchId)
    fun onSearchOpened(searchId: Long) = selectSearch(searchId)
    fun getSearchInfoById(id: Long): SearchInfo? = getSearchInfo(id)
    fun getSearchNameById(id: Long): String = getSearchTitle(id)
    /**
     * This is true whenever getSearchInfo finds an entry for the id. It never consults isSaved, so
     * the two answers can differ for the same id.
     */
    fun isInMyHome(searchId: Long): Boolean = getSearchInfo(searchId) != null
}
