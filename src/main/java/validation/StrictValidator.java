package validation;

import com.ctc.wstx.shaded.msv.org_isorelax.verifier.VerifierHandler;

import org.xml.sax.ErrorHandler;

/**
 * Adds a strict mode switch and an error handler to VerifierHandler, redeclaring isValid.
 */
public abstract interface StrictValidator
  extends VerifierHandler
{
  public abstract void setStrictMode(boolean strict);
  
  public abstract ErrorHandler getErrorHandler();
  
  @Override
  public abstract boolean isValid();
  
  public abstract void setErrorHandler(ErrorHandler handler);
}
