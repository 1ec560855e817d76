/*
 * Declares a getter for a DOM Element held by the implementer.
 */
package app.xml.schema;

import org.w3c.dom.Element;

public interface ElementHolder {
    public Element getElement();
}
