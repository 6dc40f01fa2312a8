/*
 * Gives a short name for a three-argument function whose arguments and result share one type.
 */
package me.gamma.redlogic.util;

import org.apache.commons.lang3.function.TriFunction;

public interface TernaryOperator<T> extends TriFunction<T, T, T, T> {

}
