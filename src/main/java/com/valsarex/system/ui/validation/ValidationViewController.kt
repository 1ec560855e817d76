/*
 * Binds EditText fields by id to two callbacks, one fired when a field loses focus and one fired
 * on every text change, and shows per-field validation states as TextInputLayout errors.
 * registerField stores each field with its label and its text watcher under the id, so
 * unbindFields can later detach both listeners. showFieldStates looks fields up by the same ids.
 */
package com.valsarex.system.ui.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

class ValidationViewController(
        private val onFieldEndOfChanging : (id: String) -> Unit,
        private val onFieldChange : (id: String, value: String?) -> Unit,
        private val getErrorString : (fieldId: String, validationState: ValidationState) -> String
) {

    private val fieldHolders: MutableMap<String, FieldHolder> = mutableMapOf()
    private val textWatchers : MutableMap<String, OnChangedTextWatcher> = mutableMapOf()

        fun registerField(id: String, field: EditText) {
            // Expects the EditText's grandparent to be a TextInputLayout; otherwise the cast
            // throws ClassCastException.
            val label = field.parent.parent as TextInputLayout
            fieldHolders[id] = FieldHolder(label, field)

            //вызывается, когда фокус с поля уходит
            field.setOnFocusChangeListener { _, hasFocus ->

                if(!hasFocus) {
                    onFieldEndOfChanging.invoke(id)
                }
            }

            val changedWatcher = OnChangedTextWatcher {
                onFieldChange.invoke(id, it)
            }

            // Kept per id so unbindFields can remove this exact watcher instance.
            textWatchers[id] = changedWatcher
            field.addTextChangedListener(changedWatcher)
        }

        fun unbindFields() {
        fieldHolders.forEach {
            val fieldHolder = it.value
            // The maps are not cleared here, so fields stay known to showFieldStates after
            // unbinding.
            fieldHolder.field.removeTextChangedListener(textWatchers[it.key])
            fieldHolder.field.onFocusChangeListener = null
        }
    }

        fun showFieldStates(fieldStates: HashMap<String, ValidationState>) {
                fieldStates.forEach { fieldState ->
                    val tag = fieldState.key
                    val validationState = fieldState.value
                    val validationResult = validationState.validationResult
                    val holder = fieldHolders[tag]

                    // Ids with no registered field are skipped without notice.
                    holder?.let {errorField ->

                        val hasError = validationResult != ValidationResult.OK
                        // Example: FAIL_PATTERN turns the error on with getErrorString's text; OK
                        // turns it off with null text, clearing the label.
                        val errorMessage =  if(hasError) {
                            getErrorString(tag, validationState)
                        } else {
                            null
                        }

                        errorField.label.isErrorEnabled = hasError
                        errorField.label.error = errorMessage
                    }
                }
            }

    data class FieldHolder(val label: TextInputLayout, val field: EditText)

    class OnChangedTextWatcher(private val onChanged: (String) -> Unit): TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            //do nothing
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Sends the full current text after each change and ignores a null sequence.
            if(s != null) onChanged(s.toString())
        }
    }
}
