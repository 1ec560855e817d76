/*
 * Keeps a fragment container id and fragment factories by key, copying the keys into a list in map
 * order.
 */
package com.valsarex.system.ui

import androidx.fragment.app.Fragment

class SubFragmentController(
        private val subContainerId: Int,
        private val factories: HashMap<String, () -> Fragment>,
        private val firstSubIndex: Int = 0
) {

    private var subFragmentKeys = factories.keys.toList()
}
