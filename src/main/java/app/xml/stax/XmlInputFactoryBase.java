/*
 * Abstract XMLInputFactory subclass with a protected no-argument constructor.
 */
package app.xml.stax;

import javax.xml.stream.XMLInputFactory;

public abstract class XmlInputFactoryBase extends XMLInputFactory {
    protected XmlInputFactoryBase() {
    }
}
