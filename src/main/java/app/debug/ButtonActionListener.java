package app.debug;

import com.solsaria.ui.AppActivity;

import io.palaima.debugdrawer.actions.ButtonAction;

/**
 * Holds the activity for a button action and declares no methods of its own.
 */
public final class ButtonActionListener
  implements ButtonAction.Listener
{
  public final AppActivity activity;
  
  public ButtonActionListener(AppActivity activity)
  {
    this.activity = activity;
  }

  /** These debug-drawer buttons have no action here (the drawer is built in debug builds only). */
  @Override
  public void onClick() {
  }
}
