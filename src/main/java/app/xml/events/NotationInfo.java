/*
 * Extends a StAX notation declaration event with a base URI.
 */
package app.xml.events;

import javax.xml.stream.events.NotationDeclaration;

public interface NotationInfo extends NotationDeclaration {
    public String getBaseURI();
}
