/*
 * Declares a per-element state for validation built on MSV types. It accepts start tags,
 * attributes, text and finished child states, each call taking a StringRef for error text.
 * startElement yields the state used for a nested element.
 */
package validation;

import com.ctc.wstx.shaded.msv_core.grammar.IDContextProvider2;
import com.ctc.wstx.shaded.msv_core.util.DatatypeRef;
import com.ctc.wstx.shaded.msv_core.util.StartTagInfo;
import com.ctc.wstx.shaded.msv_core.util.StringRef;

public abstract interface ValidationState2
{
  public abstract boolean acceptText(StringRef errorRef);
  
  public abstract boolean acceptChild(ValidationState2 child, StringRef errorRef);
  
  /**
   * Returns another ValidationState2, so the states form a chain down the element tree.
   */
  public abstract ValidationState2 startElement(StartTagInfo tagInfo, StringRef errorRef);
  
  public abstract int getDepth();
  
  public abstract boolean acceptAttributes(String uri, String localName, String qName, String value, IDContextProvider2 context, StringRef errorRef, DatatypeRef typeRef);
  
  public abstract boolean acceptAttribute(String text, IDContextProvider2 context, StringRef errorRef, DatatypeRef typeRef);
  
  public abstract boolean acceptStartTag(StartTagInfo tagInfo, StringRef errorRef);
  
  public abstract Object getOwnerType();
}
