// Stand-in for the debug drawer's actions module (no registry serves it): one control of the module.
package io.palaima.debugdrawer.actions;

import android.content.Context;
import android.view.View;

public interface Action {
    View getView(Context context);
}
