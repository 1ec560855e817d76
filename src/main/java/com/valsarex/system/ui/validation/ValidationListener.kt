/*
 * Receives field ids when editing ends, and each new text value.
 */
package com.valsarex.system.ui.validation

interface ValidationListener {
    fun fieldEditingEnded(id: String)
    fun fieldChanged(id: String, value: String?)
}
