/*
 * Adapts a Kotlin Function2 to BiConsumer. Each accept call hands the held callback and its two
 * values to AppPresenter.invokePairFunctionStatic, and chaining uses the default andThen.
 */
package app.debug;

import com.solsaria.ui.AppPresenter;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

public final class PresenterBiConsumerI
  implements BiConsumer
{
  /**
   * Assigned by the constructor and forwarded on each accept.
   */
  public final Function2 callback;
  
  public PresenterBiConsumerI(Function2 callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void accept(Object old_val, Object new_val)
  {
    AppPresenter.invokePairFunctionStatic(this.callback, old_val, new_val);
  }
  
  public BiConsumer andThen(BiConsumer consumer)
  {
    // andThen is BiConsumer's own default method.
    return BiConsumer.super.andThen(consumer);
  }
}
