package app.debug;

import com.solsaria.ui.AppActivity;

import io.palaima.debugdrawer.actions.SpinnerAction;

/**
 * Holds the activity for a spinner action and declares no methods of its own.
 */
public final class SpinnerActionListener
  implements SpinnerAction.OnItemSelectedListener<String>
{
  public final AppActivity activity;
  
  public SpinnerActionListener(AppActivity activity)
  {
    this.activity = activity;
  }

  /** The environment spinner has no action here (the drawer is built in debug builds only). */
  @Override
  public void onItemSelected(String value) {
  }
}
