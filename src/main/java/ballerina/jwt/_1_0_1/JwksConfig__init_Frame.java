/*
 * Public-field holder with a self MapValue, a TypedescValue, a map and a string, plus an int
 * state, like the shown init frame.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class JwksConfig__init_Frame {
    public Object _1;
    public MapValue $__self;
    public TypedescValue _2;
    public MapValue _3;
    public BString _5;
    public int state;
}
