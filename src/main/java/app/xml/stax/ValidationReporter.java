/*
 * StAX reporter that also receives Stax2 validation problems and may throw XMLStreamException.
 */
package app.xml.stax;

import javax.xml.stream.XMLReporter;
import javax.xml.stream.XMLStreamException;

import org.codehaus.stax2.validation.XMLValidationProblem;

public interface ValidationReporter extends XMLReporter {
    public void reportProblem(XMLValidationProblem problem) throws XMLStreamException;
}
