/*
 * A text field that reports its text through onCompleteChange only at commit points, and only when
 * the text differs from the last value it reported or was given through setText. The commit points
 * are Enter key-down, IME Next or Done, a key-down editor action, Back before the IME handles it,
 * any focus change, and commitIfFocused. Because lastText is compared on every one of these,
 * several triggers for the same edit produce one callback. The init block installs the listeners.
 */
package com.solsaria.ui.search.filter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.solsaria.utilities.hideKeyboardForView

class FilterEditText : TextInputEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var onCompleteChange: ((String) -> Unit)? = null
    /**
     * The property initializer runs after the superclass constructor, so this holds the text
     * present once construction ends; "$text" turns the Editable into a String for comparison.
     */
    private var lastText: String = "$text"

    private val keyListener = View.OnKeyListener { _, keyCode, event ->
        handleEnterKey(keyCode, event)
    }

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        handleEditorAction(v, actionId, event)
    }

    /**
     * A null event with Next or Done is a soft-keyboard action; returning false lets the default
     * handling, such as moving focus on Next, still run. A non-null key-down event is consumed.
     */
    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when {
            event == null && (actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_DONE) -> {
                commitOnEditorAction()
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearFocus()
                    hideKeyboardForView(context, v)
                }
                return false
            }

            event != null && event.action == KeyEvent.ACTION_DOWN -> {
                commitOnEditorAction()
                return true
            }
        }
        return false
    }

    /**
     * Only key-down is handled, so the matching key-up falls through with false.
     */
    private fun handleEnterKey(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            notifyIfTextChanged()
            clearFocus()
            return true
        }
        return false
    }

    /**
     * Example: lastText "abc" and text "abd" stores "abd" and passes it to the callback; a second
     * call with "abd" does nothing.
     */
    private fun notifyIfTextChanged() {
        if (lastText != "$text") {
            lastText = "$text"
            onCompleteChange!!(lastText)
        }
    }

    private fun commitOnBack() {
        notifyIfTextChanged()
        // Moves the cursor to the end, collapsing the select-all selection set when focus arrives.
        setSelection(text?.length ?: 0)
    }

    private fun commitOnEditorAction() {
        notifyIfTextChanged()
        setSelection(text?.length ?: 0)
    }

    /**
     * An unfocused field has already reported through onFocusChanged, so only a focused one needs
     * committing here.
     */
    fun commitIfFocused() {
        if (isFocused) {
            notifyIfTextChanged()
        }
    }

    init {
        setupListeners()
    }

    fun setupListeners() {
        setOnKeyListener(keyListener)
        setOnEditorActionListener(editorActionListener)
        setSelectAllOnFocus(true)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Runs on both gaining and losing focus; gaining focus reports nothing unless an
        // unreported change is pending.
        notifyIfTextChanged()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            commitOnBack()
        }
        // Calling super lets the Back press still close the keyboard after the commit.
        return super.onKeyPreIme(keyCode, event)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Records the parameter after super, so text set from code is not later reported as a user
        // edit.
        lastText = "$text"

    }
}
