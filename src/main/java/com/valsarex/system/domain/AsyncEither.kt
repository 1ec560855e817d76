/*
 * Sealed result type where Left carries an error and Right a value; covariance lets either case
 * fit any AsyncEither<L, R>.
 */
package com.valsarex.system.domain

sealed class AsyncEither<out L, out R> {
    data class Left<out L>(val error: L): AsyncEither<L, Nothing>()
    data class Right<out T>(val value: T): AsyncEither<Nothing, T>()

    companion object {}

    final override fun toString(): String =
        when(this) {
            is Left -> "Either.Left[error=$error]"
            is Right -> "Either.Right[value=$value]"
        }
}
