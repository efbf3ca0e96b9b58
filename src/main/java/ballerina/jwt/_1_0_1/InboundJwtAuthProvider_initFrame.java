/*
 * Public-field holder of maps, strings, booleans, Objects and an error plus an int state. It has
 * the same layout pattern as JwtValidatorConfig__init_Frame.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class InboundJwtAuthProvider_initFrame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public BString _5;
    public Object _6;
    public boolean _10;
    public Object _12;
    public MapValue _14;
    public Object _19;
    public ErrorValue _25;
    public int state;
}
