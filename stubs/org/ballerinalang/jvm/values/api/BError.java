// Stand-in for the runtime's error value base: a Java exception, so errors can be thrown as panics.
package org.ballerinalang.jvm.values.api;

public abstract class BError extends RuntimeException {

    protected BError(String message, Throwable cause) {
        super(message, cause);
    }
}
