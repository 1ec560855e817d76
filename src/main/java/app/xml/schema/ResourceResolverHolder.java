/*
 * Error reporter that also supplies an LSResourceResolver for resolving resources.
 */
package app.xml.schema;

import org.w3c.dom.ls.LSResourceResolver;

public interface ResourceResolverHolder extends ErrorReporter {
    public LSResourceResolver getResourceResolver();
}
