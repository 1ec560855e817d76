/*
 * Keeps one Disposable per key so subscriptions can be torn down one at a time or all at once.
 */
package com.solsaria.features.fav.domain.common

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import jobs.DisposableMap

class MapDisposableImpl<Key> @Inject constructor() : DisposableMap<Key> {

    private val disposables: MutableMap<Key, Disposable> = mutableMapOf()

    override fun add(id: Key, disposable: () -> Disposable) {
        // The factory runs at once; a second add for the same key replaces the entry without
        // disposing the old one.
        disposables[id] = disposable.invoke()
    }

    override fun remove(id: Key) {
        // An absent key does nothing, and an entry that is already disposed is only dropped from
        // the map.
        disposables.remove(id)?.run {
            if (!isDisposed) dispose()
        }
    }

    override fun removeAll() {
        disposables.forEach { (_, d) ->
            if (!d.isDisposed) d.dispose()
        }
        disposables.clear()
    }
}
