// Stand-in for the debug drawer's actions module (no registry serves it): a button that runs a listener.
package io.palaima.debugdrawer.actions;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonAction implements Action {
    public interface Listener {
        void onClick();
    }

    private final String name;
    private final Listener listener;

    public ButtonAction(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    @Override
    public View getView(Context context) {
        Button button = new Button(context);
        button.setText(name);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick();
        });
        return button;
    }
}
