/*
 * A boolean function of two inputs, called through apply.
 */
package me.gamma.redlogic.util.functions;

public interface DoubleInputFunction {
    boolean apply(boolean input1, boolean input2);
}
