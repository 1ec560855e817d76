package app.xml.schema;

import com.ctc.wstx.shaded.msv_core.grammar.AttributeExp;
import com.ctc.wstx.shaded.msv_core.grammar.BinaryExp;
import com.ctc.wstx.shaded.msv_core.grammar.ElementExp;
import com.ctc.wstx.shaded.msv_core.grammar.OtherExp;
import com.ctc.wstx.shaded.msv_core.grammar.ReferenceExp;
import com.ctc.wstx.shaded.msv_core.grammar.b_2;
import com.ctc.wstx.shaded.msv_core.grammar.c_2;
import com.ctc.wstx.shaded.msv_core.grammar.d_2;
import com.ctc.wstx.shaded.msv_core.grammar.f_2;
import com.ctc.wstx.shaded.msv_core.grammar.k_2;
import com.ctc.wstx.shaded.msv_core.grammar.o_2;
import com.ctc.wstx.shaded.msv_core.grammar.p_2;
import com.ctc.wstx.shaded.msv_core.grammar.q_2;
import com.ctc.wstx.shaded.msv_core.grammar.t_2;
import com.ctc.wstx.shaded.msv_core.grammar.u_2;
import com.ctc.wstx.shaded.msv_core.grammar.v_2;
import com.ctc.wstx.shaded.msv_core.grammar.w_2;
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
public class CircularReferenceChecker implements k_2 {

    // Thrown to stop the traversal once a cycle has been reported.
    protected static final RuntimeException abort = new RuntimeException();
    /**
     * Expressions already expanded; each reference and element is descended at most once.
     */
    private final Set visited = new HashSet();
    /**
     * Mirrors pathStack for fast lookup. enter and exit must keep both in step.
     */
    private Set activePath = new HashSet();
    private Stack pathStack = new Stack();
    private Stack elementStack = new Stack();
    private final GrammarReader reader;

    protected CircularReferenceChecker(GrammarReader reader) {
        this.reader = reader;
    }

    /**
     * Elements are queued instead of descended, so each element's content starts from an empty
     * path. Recursion through an element is never reported.
     */
    private void checkRoot(f_2 main) {
        try {
            main.x(this);
            while (!elementStack.isEmpty()) {
                activePath.clear();
                pathStack.clear();
                ElementExp e = (ElementExp) elementStack.pop();
                e.z.x(this);
            }
        } catch (RuntimeException e) {
            // abort only ends the traversal after the first report; every other exception
            // propagates.
            if (e != abort) {
                throw e;
            }
        }
    }

    public static void check(GrammarReader reader, f_2 main) {
        CircularReferenceChecker checker = new CircularReferenceChecker(reader);
        checker.checkRoot(main);
    }

    private void enter(f_2 exp) {
        if (activePath.contains(exp)) {
            // The cycle runs from the earlier position of exp to the top of the path. Example:
            // with path r1, a non-reference, r2 and r1 entered again, the text is "x > y" when
            // r1.A is x and r2.A is y.
            int start = pathStack.indexOf(exp);
            int end = pathStack.size();
            Vector locs = new Vector();
            String text = "";
            for (int i = start; i < end; i++) {
                if (pathStack.elementAt(i) instanceof ReferenceExp) {
                    ReferenceExp e = (ReferenceExp) pathStack.elementAt(i);
                    if (e.A != null) {
                        if (text.length() != 0) {
                            text += " > ";
                        }
                        text += e.A;
                        Locator loc = reader.v(e);
                        // A reference without a locator still appears in the text.
                        if (loc != null) {
                            locs.add(loc);
                        }
                    }
                }
            }
            reader.P((Locator[]) locs.toArray(new Locator[0]),
                    "GrammarReader.Abstract.RunAwayExpression",
                    new Object[]{text});
            // Stops the whole check, so at most one cycle is reported per call.
            throw abort;
        }
        activePath.add(exp);
        pathStack.push(exp);
    }

    private void exit() {
        activePath.remove(pathStack.pop());
    }

    /**
     * Nothing is followed from this expression.
     */
    @Override
    public void a(d_2 exp) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(w_2 exp) {
    }

    @Override
    public void d(c_2 exp) {
        visitBinary(exp);
    }

    @Override
    public void e(AttributeExp exp) {
        // Attributes stay on the path, so a cycle through attribute content is reported.
        this.enter(exp);
        exp.A.x(this);
        this.exit();
    }

    @Override
    public void f(b_2 exp) {
        visitBinary(exp);
    }

    @Override
    public void g(ReferenceExp exp) {
        // Entered before the visited test, so a reference already on the path still reports its
        // cycle.
        this.enter(exp);
        if (!this.visited.contains(exp)) {
            this.visited.add(exp);
            exp.z.x(this);
        }

        this.exit();
    }

    @Override
    public void h(t_2 exp) {
        this.visitUnary(exp);
    }

    @Override
    public void i(o_2 exp) {
        visitBinary(exp);
    }

    @Override
    public void j(p_2 exp) {
        this.visitUnary(exp);
    }

    @Override
    public void k(OtherExp exp) {
        this.enter(exp);
        exp.z.x(this);
        this.exit();
    }

    @Override
    public void l(q_2 exp) {
        this.visitUnary(exp);
    }

    @Override
    public void m(u_2 exp) {
        this.visitBinary(exp);
    }

    @Override
    public void n(ElementExp exp) {
        // Elements never join the path; each one is queued once for checkRoot.
        if (!this.visited.add(exp)) {
            return;
        }
        this.elementStack.push(exp);
    }

    @Override
    public void o() {
    }

    @Override
    public void p() {
    }

    /**
     * Walks a chain nested through z iteratively, keeping every link on the path until the last
     * operand is done. Example: a chain of three links enters three times, then exits three times.
     */
    protected final void visitBinary(BinaryExp exp) {
        int cnt = 0;

        while (true) {
            ++cnt;
            enter(exp);
            exp.A.x(this);
            if (!(exp.z instanceof BinaryExp)) {
                break;
            }

            exp = (BinaryExp) exp.z;
        }

        exp.z.x(this);

        while (cnt > 0) {
            cnt--;
            exit();
        }
    }

    protected final void visitUnary(v_2 exp) {
        this.enter(exp);
        exp.z.x(this);
        this.exit();
    }

}
