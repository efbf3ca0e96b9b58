/*
 * Plain holder of public fields typed as strings, arrays, maps, longs, booleans, Objects and an
 * error, plus an int state. It has the same shape as the frame JwtValidatorConfig__init_ saves.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class InboundJwtAuthProvider_authenticateFrame {
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public ArrayValue _3;
    public BString _5;
    public long _7;
    public long _9;
    public boolean _11;
    public Object _14;
    public MapValue _16;
    public MapValue _23;
    public Object _25;
    public ErrorValue _29;
    public int state;
}
