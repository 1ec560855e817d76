/*
 * Returns the activity's intent extra under the key, or the default when either is missing or
 * null.
 */
package com.solsaria.utilities.extensions

import android.app.Activity

class ActivityExtraReader(private val key: String, private val defaultValue: Any?) : (Activity) -> Any? {

  override fun invoke(thisRef: Activity): Any? {
    return thisRef.intent?.extras?.get(key) ?: defaultValue
  }
}
