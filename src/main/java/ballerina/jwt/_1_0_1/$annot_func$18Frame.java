/*
 * Plain holder with no methods: a MapValue, a TypedescValue, a BString, an Object, a boolean and
 * an int state, all public and mutable.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $annot_func$18Frame {
        public MapValue _0;

        public TypedescValue _1;

        public BString _3;

        public Object _4;

        public boolean _5;

        public int state;
    }
