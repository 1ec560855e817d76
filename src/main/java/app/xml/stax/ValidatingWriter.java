/*
 * Typed Stax2 stream writer extended with calls that write characters, CDATA and entity references
 * from an index range, along with a DTD, namespaced start elements and attributes, and a call that
 * finishes validation.
 */
package app.xml.stax;

import javax.xml.stream.XMLStreamException;

import org.codehaus.stax2.typed.TypedXMLStreamWriter;

public interface ValidatingWriter extends TypedXMLStreamWriter {
    public void finishValidation() throws XMLStreamException;
    public void writeAttributeNs(String prefix, String localName, boolean textContent) throws XMLStreamException;
    public void writeChars(char[] chars, int startIndex, int endIndex) throws XMLStreamException;
    public void writeCdata(char[] chars, int startIndex, int endIndex) throws XMLStreamException;
    public void writeDtd(String dtdText) throws XMLStreamException;
    public void writeEntityReference(String systemEntityContent, int startIndex, int endIndex) throws XMLStreamException;
    public void writeStartElementNs(String namespaceUri, String software, String prefix, String localName) throws XMLStreamException;

}
