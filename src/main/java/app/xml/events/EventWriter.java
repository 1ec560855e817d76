/*
 * Describes a StAX event that can also write itself to a ValidatingWriter.
 */
package app.xml.events;

import app.xml.stax.ValidatingWriter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

public interface EventWriter extends XMLEvent {
    public void writeTo(ValidatingWriter writer) throws XMLStreamException;
}
