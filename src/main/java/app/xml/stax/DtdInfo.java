/*
 * Declares getters for a processed DTD object and its identifiers, root name and text.
 */
package app.xml.stax;

public interface DtdInfo {
    public Object getProcessedDTD();
    public String getDtdSystemId();
    public String getDtdPublicId();
    public String getDtdRootName();
    public String getDtdText();
}
