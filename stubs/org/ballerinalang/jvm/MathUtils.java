// Stand-in for the runtime's int arithmetic; the only divisor here is 1000.
package org.ballerinalang.jvm;

public class MathUtils {

    public static long divide(long numerator, long denominator) {
        return numerator / denominator;
    }
}
