package app.xml.schema;

import com.ctc.wstx.shaded.msv_core.grammar.f_2;

/**
 * Receives one expression per call.
 */
public interface GrammarVisitor {
    public void visitExpression(f_2 expression);
}
