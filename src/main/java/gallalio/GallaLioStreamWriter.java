package gallalio;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.codehaus.stax2.typed.Base64Variant;

/**
 * Adds typed writes to XMLStreamWriter; each type has an element-content form and an attribute
 * form taking prefix, namespace URI and local name.
 */
public abstract interface GallaLioStreamWriter
  extends XMLStreamWriter
{
  public abstract void writeBoolean(boolean value)
    throws XMLStreamException;
  
  public abstract void writeBooleanAttribute(String prefix, String namespaceUri, String localName, boolean value)
    throws XMLStreamException;
  
  public abstract void writeInt(int value)
    throws XMLStreamException;
  
  public abstract void writeIntAttribute(String prefix, String namespaceUri, String localName, int value)
    throws XMLStreamException;
  
  public abstract void writeLong(long value)
    throws XMLStreamException;
  
  public abstract void writeLongAttribute(String prefix, String namespaceUri, String localName, long value)
    throws XMLStreamException;
  
  public abstract void writeFloat(float value)
    throws XMLStreamException;
  
  public abstract void writeFloatAttribute(String prefix, String namespaceUri, String localName, float value)
    throws XMLStreamException;
  
  public abstract void writeDouble(double value)
    throws XMLStreamException;
  
  public abstract void writeDoubleAttribute(String prefix, String namespaceUri, String localName, double value)
    throws XMLStreamException;
  
  public abstract void writeInteger(BigInteger value)
    throws XMLStreamException;
  
  public abstract void writeIntegerAttribute(String prefix, String namespaceUri, String localName, BigInteger value)
    throws XMLStreamException;
  
  public abstract void writeDecimal(BigDecimal value)
    throws XMLStreamException;
  
  public abstract void writeDecimalAttribute(String prefix, String namespaceUri, String localName, BigDecimal value)
    throws XMLStreamException;
  
  /**
   * Writes only length bytes starting at offset, while writeBinaryAttribute always takes the whole
   * array.
   */
  public abstract void writeBinary(Base64Variant variant, byte[] data, int offset, int length)
    throws XMLStreamException;
  
  public abstract void writeBinaryAttribute(Base64Variant variant, String prefix, String namespaceUri, String localName, byte[] data)
    throws XMLStreamException;
}
