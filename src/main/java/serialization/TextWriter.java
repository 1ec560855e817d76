/*
 * Declares chainable writes of a string and a boolean, each of which may throw IOException.
 */
package serialization;

import java.io.IOException;

public abstract interface TextWriter
{
  public abstract TextWriter writeString(String value)
    throws IOException;
  
  public abstract TextWriter writeFlag(boolean value)
    throws IOException;
}
