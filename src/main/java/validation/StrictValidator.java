package validation;

import verification.ValidityHandler;

import org.xml.sax.ErrorHandler;

/**
 * Adds a strict mode switch and an error handler to ValidityHandler, redeclaring isValid.
 */
public abstract interface StrictValidator
  extends ValidityHandler
{
  public abstract void setStrictMode(boolean strict);
  
  public abstract ErrorHandler getErrorHandler();
  
  @Override
  public abstract boolean isValid();
  
  public abstract void setErrorHandler(ErrorHandler handler);
}
