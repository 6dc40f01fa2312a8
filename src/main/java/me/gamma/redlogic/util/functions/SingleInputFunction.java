/*
 * A boolean function of one input, which SingleInputGate applies to its sampled signal.
 */
package me.gamma.redlogic.util.functions;

public interface SingleInputFunction {
    boolean apply(boolean input);
}
