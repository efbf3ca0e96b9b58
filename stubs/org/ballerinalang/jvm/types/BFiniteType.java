// Stand-in for the runtime's finite type: a set of values.
package org.ballerinalang.jvm.types;

import java.util.Set;

public class BFiniteType extends BType {

    private final Set<Object> valueSpace;

    public BFiniteType(String name, Set values, int typeFlags) {
        super(name);
        this.valueSpace = values;
    }

    public Set<Object> getValueSpace() {
        return valueSpace;
    }
}
