/*
 * Receives MSV grammar expressions through a single visitExpression callback.
 */
package app.xml.schema;

import com.ctc.wstx.shaded.msv_core.grammar.Expression;

public interface GrammarVisitor {
    public void visitExpression(Expression expression);
}
