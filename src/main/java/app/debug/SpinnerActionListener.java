package app.debug;

import com.solsaria.ui.AppActivity;

import io.palaima.debugdrawer.actions.SpinnerAction;

/**
 * Holds the activity for a spinner action and declares no methods of its own.
 */
public final class SpinnerActionListener
  implements SpinnerAction.a_2
{
  public final AppActivity activity;
  
  public SpinnerActionListener(AppActivity activity)
  {
    this.activity = activity;
  }
}
