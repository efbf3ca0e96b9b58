package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * JwtValidatorConfig__init_ fills this just before pushing it onto strand.frames and reads it back
 * on re-entry. _1 holds the result, _2 the clock skew, _4 the key, _5 the Cache, _8 the $init$
 * result, and state is 0 or 1.
 */
public class JwtValidatorConfig__init_Frame {
    public Object _1;
    public MapValue $__self;
    public long _2;
    public BString _4;
    public ObjectValue _5;
    public Object _8;
    public int state;
}
