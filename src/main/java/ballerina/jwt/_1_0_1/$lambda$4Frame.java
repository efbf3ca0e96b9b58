/*
 * Plain holder with no methods: four BString fields, one MapValue, a boolean and an int state, all
 * public and mutable.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class $lambda$4Frame {
        public BString _0;

        public MapValue _1;

        public boolean _syn0;

        public BString _2;

        public BString _4;

        public BString _5;

        public int state;
    }
