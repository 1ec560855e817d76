// Stand-in for the debug drawer's actions module (no registry serves it): a titled list of
// buttons and spinners in the drawer.
package io.palaima.debugdrawer.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.palaima.debugdrawer.base.DebugModuleAdapter;
import java.util.Arrays;
import java.util.List;

/**
 * Stacks a title and each action's view vertically in one LinearLayout.
 */
public class ActionsModule extends DebugModuleAdapter {
    private final String title;
    private final List<Action> actions;

    public ActionsModule(String title, Action... actions) {
        this.title = title;
        this.actions = Arrays.asList(actions);
    }

    public ActionsModule(Action... actions) {
        this("Actions", actions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(parent.getContext());
        header.setText(title);
        layout.addView(header);
        for (Action action : actions) layout.addView(action.getView(parent.getContext()));
        return layout;
    }
}
