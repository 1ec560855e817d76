/*
 * Abstract XMLEventFactory subclass with a protected no-argument constructor.
 */
package app.xml.events;

import javax.xml.stream.XMLEventFactory;

public abstract class XmlEventFactoryBase extends XMLEventFactory {
    protected XmlEventFactoryBase() {
    }
}
