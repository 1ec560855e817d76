/*
 * Like UseCase, with a contravariant input parameter type P.
 */
package com.valsarex.system.domain

import kotlinx.coroutines.CoroutineDispatcher

abstract class UseCaseWithParams<in P, R> constructor(private val coroutineDispatcher: CoroutineDispatcher)
