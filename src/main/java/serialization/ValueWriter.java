package serialization;

import java.io.IOException;

/**
 * Each write returns a ValueWriter so field writes can be chained.
 */
public abstract interface ValueWriter
{
  public abstract ValueWriter writeBoolean(FieldKey field, boolean value)
    throws IOException;
  
  public abstract ValueWriter writeLong(FieldKey field, long value)
    throws IOException;
  
  public abstract ValueWriter writeInt(FieldKey field, int value)
    throws IOException;
  
  public abstract ValueWriter writeDouble(FieldKey field, double value)
    throws IOException;
  
  public abstract ValueWriter writeObject(FieldKey field, Object value)
    throws IOException;
}
