package app.debug;

import com.solsaria.ui.AppActivity;

import io.palaima.debugdrawer.actions.ButtonAction;

/**
 * Holds the activity for a button action and declares no methods of its own.
 */
public final class ButtonActionListener
  implements ButtonAction.a_2
{
  public final AppActivity activity;
  
  public ButtonActionListener(AppActivity activity)
  {
    this.activity = activity;
  }
}
