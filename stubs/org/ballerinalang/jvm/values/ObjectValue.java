// Stand-in for the runtime's object value: methods are dispatched by name through call().
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;

public abstract class ObjectValue {

    private final BObjectType type;

    public ObjectValue(BObjectType type) {
        this.type = type;
    }

    public BObjectType getType() {
        return type;
    }

    // args come in value/present-flag pairs.
    public abstract Object call(Strand strand, String funcName, Object[] args);
}
