/*
 * A boolean function of left, right and back, which TripleInputGate calls in that argument order.
 */
package me.gamma.redlogic.util.functions;

public interface TripleInputFunction {
    boolean apply(boolean left, boolean right, boolean back);
}
