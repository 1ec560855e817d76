package app.xml.stax;

/**
 * Exposes the schema used for input and the one used for output.
 */
public interface SchemaHolder {
    public Schema getInputSchema();
    public Schema getOutputSchema();
}
