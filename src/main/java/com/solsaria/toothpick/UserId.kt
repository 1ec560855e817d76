package com.solsaria.toothpick

import javax.inject.Qualifier

/**
 * Qualifier kept at runtime that separates bindings of one type under this name.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserId
