/*
 * Abstract base that holds the coroutine dispatcher for a use case returning R.
 */
package com.valsarex.system.domain

import kotlinx.coroutines.CoroutineDispatcher

abstract class UseCase<R> constructor(private val coroutineDispatcher: CoroutineDispatcher)
