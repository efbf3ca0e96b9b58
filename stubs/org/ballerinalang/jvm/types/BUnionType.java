// Stand-in for the runtime's union type.
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.stream.Collectors;

public class BUnionType extends BType {

    private final BType[] members;

    /**
     * Type flags and readonly are dropped here; the runtime's union type keeps them.
     */
    public BUnionType(BType[] members, int typeFlags, boolean readonly) {
        super(Arrays.stream(members).map(String::valueOf).collect(Collectors.joining("|")));
        this.members = members;
    }

    public BType[] getMemberTypes() {
        return members;
    }
}
