/*
 * Same shape as FlowUseCase, but the parameter type P is contravariant, so a use case taking a
 * supertype of P can serve where P is expected. RightMapCollector forwards each emission in order,
 * suspending until the downstream collector accepts it.
 */
package com.valsarex.system.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class FlowUseCaseWithParams<in P, R> constructor(private val coroutineDispatcher: CoroutineDispatcher) {

    // Wraps every upstream value into AsyncEither.Right
    internal class RightMapFlow<T>(private val upstream: Flow<T>) : Flow<AsyncEither.Right<T>> {
        override suspend fun collect(collector: FlowCollector<AsyncEither.Right<T>>) {
            upstream.collect(RightMapCollector(collector))
        }
    }

    private class RightMapCollector<T>(private val collector: FlowCollector<AsyncEither.Right<T>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(AsyncEither.Right(value))
        }
    }
}
