package com.solsaria.utilities

import android.text.Editable
import android.text.TextWatcher

/**
 * EditTextWatcher - A TextWatcher implementation that provides a simple interface to monitor text changes in EditText views.
 *
 * This helper class implements the TextWatcher interface and provides a lambda-based callback mechanism to respond to text changes.
 *
 * @property listener A function that will be called when the text in the EditText changes.
 * It receives the new text as a String parameter.
 *
 * Usage:
 * ```
 * editText.addTextChangedListener(EditTextWatcher { text ->
 *     // Handle text changes here
 * })
 * ```
 */
class EditTextWatcher(private val listener: (text: String) -> Unit) : TextWatcher {
    /**
     * Called before the text is changed.
     * Implementation is empty as changes are handled in onTextChanged.
     */
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {}

    /**
     * Called when the text is changed.
     * This is where we trigger our listener callback with the updated text.
     */
    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Fires on every edit, including text set from code, and passes the whole current text
        // rather than the changed range. A listener that calls setText on the same field comes
        // back here again.
        listener(s.toString()) // Call our lambda with the current text state
    }

    /**
     * Called after the text is changed.
     * Implementation is empty as we handle changes in onTextChanged.
     */
    override fun afterTextChanged(s: Editable) {}
}
