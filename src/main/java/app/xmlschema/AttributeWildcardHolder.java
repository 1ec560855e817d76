/*
 * Declares a getter for an MSV XML Schema attribute wildcard.
 */
package app.xmlschema;

import com.ctc.wstx.shaded.msv_core.grammar.xmlschema.AttributeWildcard;

public interface AttributeWildcardHolder {
    public AttributeWildcard getAttributeWildcard();
}
