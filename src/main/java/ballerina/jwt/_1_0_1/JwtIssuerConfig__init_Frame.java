/*
 * Holds a self map, a long, a string and Object slots plus a state, like
 * JwtValidatorConfig__init_Frame.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class JwtIssuerConfig__init_Frame {
    public Object _1;
    public MapValue $__self;
    public long _2;
    public BString _4;
    public Object _5;
    public Object _6;
    public int state;
}
