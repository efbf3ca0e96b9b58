// Stand-in for the runtime's function pointer value.
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

public class FPValue {

    private final Function<Object[], Object> function;

    /**
     * Unlike the runtime, discards type, strandName and isConcurrent.
     */
    public FPValue(Function<Object[], Object> function, BType type, String strandName, boolean isConcurrent) {
        this.function = function;
    }

    public Object call(Object[] args) {
        return function.apply(args);
    }
}
