/*
 * Maps two boolean inputs to a pair of boolean outputs in a BiType.
 */
package me.gamma.redlogic.util.functions;

import me.gamma.redlogic.util.PolyTypes.BiType;

public interface DoubleInputOutputFunction {
    BiType<Boolean, Boolean> apply(boolean input1, boolean input2);
}
