/*
 * Abstract base whose subclasses handle byte or char array slices and report padding, and which
 * shares one six-bit range check.
 */
package codec;

public abstract class BinaryCodec
{
  protected BinaryCodec() {}
  
  public abstract int encodeBytes(byte[] input, int offset, int length);
  
  public abstract int encodeChars(char[] input, int offset, int length);
  
  public abstract boolean usesPadding();
  
  /**
   * True for any n below 64, negatives included; for example, 63 passes and 64 fails.
   */
  public final boolean fitsSixBits(int n)
  {
    if (n < 64) {
      return true;
    }
    return false;
  }
}
