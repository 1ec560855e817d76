/*
 * Declares typed writes keyed by a Firebase encoders FieldDescriptor, one for each of boolean,
 * long, int, double and object values. Each returns a ValueWriter so calls can chain, and each may
 * throw IOException.
 */
package serialization;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public abstract interface ValueWriter
{
  public abstract ValueWriter writeBoolean(FieldDescriptor field, boolean value)
    throws IOException;
  
  public abstract ValueWriter writeLong(FieldDescriptor field, long value)
    throws IOException;
  
  public abstract ValueWriter writeInt(FieldDescriptor field, int value)
    throws IOException;
  
  public abstract ValueWriter writeDouble(FieldDescriptor field, double value)
    throws IOException;
  
  public abstract ValueWriter writeObject(FieldDescriptor field, Object value)
    throws IOException;
}
