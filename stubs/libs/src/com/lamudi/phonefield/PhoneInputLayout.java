// Stand-in for the phone-field library's PhoneInputLayout (no registry serves it): a row holding a
// country spinner and one phone text field; phoneNumber is the number typed, led by '+' when given.
package com.lamudi.phonefield;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Collections;

public class PhoneInputLayout extends LinearLayout {
    private final Spinner spinner;
    private final TextInputLayout textInputLayout;
    private final EditText editText;
    private String defaultCountry = "";

    public PhoneInputLayout(Context context) {
        this(context, null);
    }

    public PhoneInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textInputLayout = new TextInputLayout(context);
        editText = new TextInputEditText(textInputLayout.getContext());
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        textInputLayout.addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(textInputLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public Spinner getSpinner() { return spinner; }

    public TextInputLayout getTextInputLayout() { return textInputLayout; }

    public EditText getEditText() { return editText; }

    /** The ISO code of the country shown in the spinner. */
    public void setDefaultCountry(String countryCode) {
        defaultCountry = countryCode == null ? "" : countryCode.toUpperCase(java.util.Locale.ROOT);
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                Collections.singletonList(defaultCountry)));
    }

    /** The number typed, digits only, kept with its leading '+' (international form) when typed. */
    public String getPhoneNumber() {
        String text = editText.getText() == null ? "" : editText.getText().toString().trim();
        String digits = text.replaceAll("[^0-9]", "");
        return text.startsWith("+") ? "+" + digits : digits;
    }

    public CharSequence getError() { return textInputLayout.getError(); }

    public void setError(CharSequence error) { textInputLayout.setError(error); }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
        textInputLayout.setEnabled(enabled);
        editText.setEnabled(enabled);
    }
}
