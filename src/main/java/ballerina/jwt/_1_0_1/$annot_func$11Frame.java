/*
 * Plain holder with no methods: two MapValue fields, a TypedescValue, a BString and an int state,
 * all public and mutable.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $annot_func$11Frame {
        public MapValue _0;

        public TypedescValue _1;

        public BString _3;

        public MapValue _4;

        public int state;
    }
