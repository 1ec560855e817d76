package jobs

import io.reactivex.disposables.Disposable

/** The running subscription of each job, by key (implemented by fav's MapDisposableImpl). */
interface DisposableMap<K> {
    fun add(id: K, disposable: () -> Disposable)
    fun remove(id: K)
    fun removeAll()
}
