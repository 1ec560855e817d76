/*
 * Lets a Kotlin Function1 be used as a java.util.function.DoubleUnaryOperator. applyAsDouble hands
 * the stored function and the input to N0_2.a and returns its result, and andThen and compose keep
 * the interface defaults.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class L0_2 implements DoubleUnaryOperator {
    /**
     * Set once by the constructor and used on every applyAsDouble call.
     */
    public final Function1 a;

    public L0_2(Function1 function) {
        this.a = function;
    }

    @Override
    public final double applyAsDouble(double it) {
        return N0_2.a(this.a, it);
    }

    public DoubleUnaryOperator andThen(DoubleUnaryOperator doubleUnaryOperator) {
        // andThen and compose are the interface's own default methods.
        return DoubleUnaryOperator.super.andThen(doubleUnaryOperator);
    }

    public DoubleUnaryOperator compose(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleUnaryOperator.super.compose(doubleUnaryOperator);
    }
}
