package app.list.state

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Store exposing a stream of list state and actions on it.
 */
interface ListStateStore<ListState> {
    /** Observe list state changes */
    fun observeState(): Observable<ListState>
    
    /**
     * Completable carries no data, so refreshed state arrives only through observeState.
     */
    fun refresh(): Completable
    
    fun loadMore(): Completable = refresh()

    fun reloadLoadedPages(): Completable = refresh()
    
    fun clear(): Completable
}
