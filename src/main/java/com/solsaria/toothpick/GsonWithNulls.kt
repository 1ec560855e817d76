/*
 * Runtime-retained qualifier that tells apart bindings of one type by this name.
 */
package com.solsaria.toothpick

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GsonWithNulls
