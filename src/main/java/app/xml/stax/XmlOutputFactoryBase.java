/*
 * Abstract XMLOutputFactory subclass with a protected no-argument constructor.
 */
package app.xml.stax;

import javax.xml.stream.XMLOutputFactory;

public abstract class XmlOutputFactoryBase extends XMLOutputFactory {
    protected XmlOutputFactoryBase() {
    }
}
