/*
 * Declares getters for separate validation schemas for input and for output.
 */
package app.xml.stax;

import org.codehaus.stax2.validation.XMLValidationSchema;

public interface SchemaHolder {
    public XMLValidationSchema getInputSchema();
    public XMLValidationSchema getOutputSchema();
}
