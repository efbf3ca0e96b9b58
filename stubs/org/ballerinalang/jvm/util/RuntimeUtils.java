// Stand-in for the runtime's launcher error handling: print a panic or an error result, exit 1.
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.values.ErrorValue;

public class RuntimeUtils {

    public static void handleRuntimeErrorsAndExit(Throwable throwable) {
        handleRuntimeErrors(throwable);
        Runtime.getRuntime().exit(1);
    }

    public static void handleRuntimeErrors(Throwable throwable) {
        if (throwable instanceof ErrorValue error) {
            System.err.println("error: " + error.getMessage());
        } else {
            // not a language error: a fault of the Java code, so the trace helps
            System.err.print("error: ");
            throwable.printStackTrace();
        }
    }

    public static void handleRuntimeReturnValues(Object returnValue) {
        if (returnValue instanceof ErrorValue error) {
            System.err.println("error: " + error.getMessage());
            Runtime.getRuntime().exit(1);
        }
    }
}
