/*
 * Plain public-field holder of a string, arrays, maps, booleans, a long, Object slots and
 * ErrorValues, plus an int state. It has no methods, and its fields keep Java defaults until
 * assigned, in the pattern of JwtValidatorConfig__init_Frame.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class decodeJwtFrame {
    public Object _0;
    public BString _1;
    public boolean _syn0;
    public ArrayValue _2;
    public ArrayValue _3;
    public Object _4;
    public boolean _7;
    public ArrayValue _9;
    public ErrorValue _15;
    public MapValue _20;
    public MapValue _21;
    public Object _22;
    public long _24;
    public BString _25;
    public MapValue _29;
    public ErrorValue _35;
    public MapValue _40;
    public MapValue _41;
    public Object _42;
    public MapValue _49;
    public ErrorValue _55;
    public int state;
}
