/*
 * Adapts Android's TextWatcher to a one-method listener. Each change reported to onTextChanged is
 * passed on with the watched EditText and the current text as a String, while the before and after
 * callbacks do nothing.
 */
package com.solsaria.utilities.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherAdapter implements TextWatcher {

    public interface TextChangeListener{
        void onTextChange(EditText mView, String text);
    }

    private final EditText editText;
    private final TextChangeListener listener;

    public TextWatcherAdapter(EditText editText, TextChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The EditText stored at construction is sent along with the text, so the listener learns
        // which field changed.
        listener.onTextChange(editText, s.toString());
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override public void afterTextChanged(Editable s) { }
}
