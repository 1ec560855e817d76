/*
 * Returns the fragment argument under the key, or the default when the arguments or the value are
 * null.
 */
package com.solsaria.utilities.extensions

import androidx.fragment.app.Fragment

class FragmentArgumentReader(private val key: String, private val defaultValue: Any?) : (Fragment) -> Any? {

  override fun invoke(thisRef: Fragment): Any? {
    return thisRef.arguments?.get(key) ?: defaultValue
  }
}
