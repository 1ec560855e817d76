/*
 * Runs the initializer on the first read and caches the result, so later reads skip it. A write
 * replaces the cached value, and the initializer never runs after that.
 */
package com.solsaria.utilities.extensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<R, T>(
  private val initializer: (R) -> T
) : ReadWriteProperty<R, T> {
  // Holds the marker until the initializer has been run once.
  private var value: Any? = Uninitialized

  override fun getValue(thisRef: R, property: KProperty<*>): T {
    // A null result still counts as initialized, because only the marker object triggers the
    // initializer.
    if (value == Uninitialized) {
      value = initializer(thisRef)
    }

    @Suppress("UNCHECKED_CAST")
    return value as T
  }

  override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
    this.value = value
  }

  private object Uninitialized
}
