/*
 * Walks an MSV grammar expression tree from a root and reports the first cycle that loops back
 * without passing through an element. Each entered expression goes on an ordered path stack and a
 * matching set. Entering one that is already on the path reports the named references in the cycle
 * through the GrammarReader, then throws a sentinel that checkRoot swallows. Elements are queued
 * rather than descended into, and each one's content model is later walked on an empty path.
 */
package app.xml.schema;

import com.ctc.wstx.shaded.msv_core.grammar.AttributeExp;
import com.ctc.wstx.shaded.msv_core.grammar.BinaryExp;
import com.ctc.wstx.shaded.msv_core.grammar.ChoiceExp;
import com.ctc.wstx.shaded.msv_core.grammar.ConcurExp;
import com.ctc.wstx.shaded.msv_core.grammar.DataExp;
import com.ctc.wstx.shaded.msv_core.grammar.ElementExp;
import com.ctc.wstx.shaded.msv_core.grammar.Expression;
import com.ctc.wstx.shaded.msv_core.grammar.ExpressionVisitorVoid;
import com.ctc.wstx.shaded.msv_core.grammar.InterleaveExp;
import com.ctc.wstx.shaded.msv_core.grammar.ListExp;
import com.ctc.wstx.shaded.msv_core.grammar.MixedExp;
import com.ctc.wstx.shaded.msv_core.grammar.OneOrMoreExp;
import com.ctc.wstx.shaded.msv_core.grammar.OtherExp;
import com.ctc.wstx.shaded.msv_core.grammar.ReferenceExp;
import com.ctc.wstx.shaded.msv_core.grammar.SequenceExp;
import com.ctc.wstx.shaded.msv_core.grammar.UnaryExp;
import com.ctc.wstx.shaded.msv_core.grammar.ValueExp;
import com.ctc.wstx.shaded.msv_core.reader.GrammarReader;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;

import org.xml.sax.Locator;

/**
 * Reports expressions that refer back to themselves without passing
 * through an element.
 */
public class CircularReferenceChecker implements ExpressionVisitorVoid {

    // Thrown to stop the traversal once a cycle has been reported.
    protected static final RuntimeException abort = new RuntimeException();
    /**
     * Shared across every walk: each reference is expanded and each element is queued at most
     * once.
     */
    private final Set visited = new HashSet();
    /**
     * Mirrors pathStack for fast membership tests; enter and exit keep the two in step.
     */
    private Set activePath = new HashSet();
    private Stack pathStack = new Stack();
    /**
     * Elements whose content models still wait to be walked; walking one content model can queue
     * more.
     */
    private Stack elementStack = new Stack();
    private final GrammarReader reader;

    protected CircularReferenceChecker(GrammarReader reader) {
        this.reader = reader;
    }

    private void checkRoot(Expression main) {
        try {
            main.visit(this);
            while (!elementStack.isEmpty()) {
                // Each element starts a fresh path, so a cycle that passes through an element is
                // never reported.
                activePath.clear();
                pathStack.clear();
                ElementExp e = (ElementExp) elementStack.pop();
                e.contentModel.visit(this);
            }
        } catch (RuntimeException e) {
            // Only the sentinel is swallowed, so after one report the remaining queued elements go
            // unchecked.
            if (e != abort) {
                throw e;
            }
        }
    }

    /**
     * Uses a new checker on each call because the sets and stacks belong to the instance.
     */
    public static void check(GrammarReader reader, Expression main) {
        CircularReferenceChecker checker = new CircularReferenceChecker(reader);
        checker.checkRoot(main);
    }

    private void enter(Expression exp) {
        if (activePath.contains(exp)) {
            // The cycle runs from the earlier position of exp to the top of the path. Example:
            // with path r1, a non-reference, r2 and r1 entered again, the text is "x > y" when
            // r1.name is x and r2.name is y.
            int start = pathStack.indexOf(exp);
            int end = pathStack.size();
            Vector locs = new Vector();
            String text = "";
            for (int i = start; i < end; i++) {
                // Only named references add text and locators; other expressions on the path are
                // skipped.
                if (pathStack.elementAt(i) instanceof ReferenceExp) {
                    ReferenceExp e = (ReferenceExp) pathStack.elementAt(i);
                    if (e.name != null) {
                        if (text.length() != 0) {
                            text += " > ";
                        }
                        text += e.name;
                        Locator loc = reader.getDeclaredLocationOf(e);
                        if (loc != null) {
                            locs.add(loc);
                        }
                    }
                }
            }
            reader.reportError((Locator[]) locs.toArray(new Locator[0]),
                    "GrammarReader.Abstract.RunAwayExpression",
                    new Object[]{text});
            throw abort;
        }
        // The same expression is never on the path twice, because a repeat is reported before it
        // could be added.
        activePath.add(exp);
        pathStack.push(exp);
    }

    private void exit() {
        activePath.remove(pathStack.pop());
    }

    @Override
    public void onData(DataExp exp) {
    }

    @Override
    public void onAnyString() {
    }

    @Override
    public void onValue(ValueExp exp) {
    }

    @Override
    public void onChoice(ChoiceExp exp) {
        visitBinary(exp);
    }

    @Override
    public void onAttribute(AttributeExp exp) {
        // An attribute stays on the path, so a cycle through attribute content is still reported.
        this.enter(exp);
        exp.exp.visit(this);
        this.exit();
    }

    @Override
    public void onConcur(ConcurExp exp) {
        visitBinary(exp);
    }

    @Override
    public void onRef(ReferenceExp exp) {
        this.enter(exp);
        // A reference already seen from another path is entered and exited without descending
        // again.
        if (!this.visited.contains(exp)) {
            this.visited.add(exp);
            exp.exp.visit(this);
        }

        this.exit();
    }

    @Override
    public void onList(ListExp exp) {
        this.visitUnary(exp);
    }

    @Override
    public void onInterleave(InterleaveExp exp) {
        visitBinary(exp);
    }

    @Override
    public void onMixed(MixedExp exp) {
        this.visitUnary(exp);
    }

    @Override
    public void onOther(OtherExp exp) {
        this.enter(exp);
        exp.exp.visit(this);
        this.exit();
    }

    @Override
    public void onOneOrMore(OneOrMoreExp exp) {
        this.visitUnary(exp);
    }

    @Override
    public void onSequence(SequenceExp exp) {
        this.visitBinary(exp);
    }

    @Override
    public void onElement(ElementExp exp) {
        // Set.add returns false for a repeat, so each element is queued once; elements never go on
        // the path.
        if (!this.visited.add(exp)) {
            return;
        }
        this.elementStack.push(exp);
    }

    @Override
    public void onEpsilon() {
    }

    @Override
    public void onNullSet() {
    }

    /**
     * Walks a chain nested through exp1 iteratively, keeping every link on the path until the last
     * operand is done. Example: a chain of three links enters three times, then exits three times.
     */
    protected final void visitBinary(BinaryExp exp) {
        int cnt = 0;

        while (true) {
            ++cnt;
            enter(exp);
            // Each right operand is walked while its link and every outer link are on the path.
            exp.exp2.visit(this);
            if (!(exp.exp1 instanceof BinaryExp)) {
                break;
            }

            exp = (BinaryExp) exp.exp1;
        }

        // Here exp is the innermost link. Example: for Choice(Choice(a, b), c) the order is c, b,
        // then a, and cnt ends at two.
        exp.exp1.visit(this);

        while (cnt > 0) {
            cnt--;
            exit();
        }
    }

    /**
     * List, mixed and one-or-more wrappers stay on the path while their single operand is walked.
     */
    protected final void visitUnary(UnaryExp exp) {
        this.enter(exp);
        exp.exp.visit(this);
        this.exit();
    }

}
