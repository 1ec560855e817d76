// Stand-in for the debug drawer's actions module (no registry serves it): a spinner of named
// values that tells a listener when the user picks another one.
package io.palaima.debugdrawer.actions;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import java.util.List;

/**
 * Lists names in a dropdown and passes the value at the same index to the listener when the user
 * picks another one.
 */
public class SpinnerAction<T> implements Action {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(T value);
    }

    private final List<String> names;
    private final List<T> values;
    private final OnItemSelectedListener<T> listener;
    private int selectedPosition;

    public SpinnerAction(List<String> names, List<T> values, OnItemSelectedListener<T> listener, int selectedPosition) {
        if (names.size() != values.size()) throw new IllegalArgumentException("names and values differ in size");
        this.names = names;
        this.values = values;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    public SpinnerAction(List<String> names, List<T> values, OnItemSelectedListener<T> listener) {
        this(names, values, listener, 0);
    }

    @Override
    public View getView(Context context) {
        Spinner spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (selectedPosition >= 0 && selectedPosition < names.size()) spinner.setSelection(selectedPosition, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its initial selection: only a change reaches the listener.
                if (position == selectedPosition) return;
                selectedPosition = position;
                if (listener != null) listener.onItemSelected(values.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return spinner;
    }
}
