/*
 * Declares one method that returns a ValidationState2.
 */
package validation;

public abstract interface StateProvider
{
  public abstract ValidationState2 getState();
}
