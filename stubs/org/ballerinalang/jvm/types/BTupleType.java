// Stand-in for the runtime's tuple type; no value is checked against one here, so only its name is kept.
package org.ballerinalang.jvm.types;

import java.util.Arrays;

public class BTupleType extends BType {

    public BTupleType(BType[] memberTypes) {
        super(Arrays.toString(memberTypes));
    }
}
