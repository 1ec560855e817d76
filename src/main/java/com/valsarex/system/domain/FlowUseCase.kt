/*
 * Abstract base for use cases that run on a given coroutine dispatcher and produce a Flow.
 * RightMapFlow is cold: each collect starts a new upstream collection through RightMapCollector,
 * and upstream exceptions pass through unwrapped, never as Left.
 */
package com.valsarex.system.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class FlowUseCase<R> constructor(private val coroutineDispatcher: CoroutineDispatcher) {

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
