/*
 * Entity resolver that also takes warnings and errors tied to source locators.
 */
package app.xml.schema;

import org.xml.sax.EntityResolver;
import org.xml.sax.Locator;

public interface ErrorReporter extends EntityResolver {
    public void reportWarning(Locator[] locators, String errMsg);
    public void reportError(Locator[] locators, String errMsg, Exception exception);
}
