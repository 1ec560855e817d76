/*
 * StAX event reader type that declares no members of its own.
 */
package app.xml.stax;

import javax.xml.stream.XMLEventReader;

public interface ValidatingEventReader extends XMLEventReader {

}
