// Stand-in for the runtime's checked int arithmetic.
package org.ballerinalang.jvm;

public class MathUtils {

    public static long divide(long numerator, long denominator) {
        if (denominator == 0) {
            throw BallerinaErrors.createError("/ by zero");
        }
        return numerator / denominator;
    }
}
