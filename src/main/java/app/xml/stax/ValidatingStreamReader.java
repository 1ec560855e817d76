/*
 * Stream reader extended with access to a namespace context, schema holder and DTD info, with a
 * check for validation errors and a call that finishes validation.
 */
package app.xml.stax;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public interface ValidatingStreamReader extends XMLStreamReader {
    public NamespaceContext getNamespaceContextImpl();
    public void finishValidation() throws XMLStreamException;
    public SchemaHolder getSchemaHolder();
    public DtdInfo getDtdInfo() throws XMLStreamException;
    public boolean hasValidationError() throws XMLStreamException;
}
