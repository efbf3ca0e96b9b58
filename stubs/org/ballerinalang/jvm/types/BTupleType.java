// Stand-in for the runtime's tuple type.
package org.ballerinalang.jvm.types;

import java.util.Arrays;

public class BTupleType extends BType {

    private final BType[] memberTypes;

    public BTupleType(BType[] memberTypes) {
        super(Arrays.toString(memberTypes));
        this.memberTypes = memberTypes;
    }

    public BType[] getTupleTypes() {
        return memberTypes;
    }
}
