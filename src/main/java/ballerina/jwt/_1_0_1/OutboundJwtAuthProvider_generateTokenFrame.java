/*
 * Public-field holder of strings, maps, a boolean, Objects and an error, plus an int state. It has
 * the same shape as the shown init frame.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class OutboundJwtAuthProvider_generateTokenFrame {
    public Object _1;
    public BString _2;
    public Object _4;
    public BString _7;
    public boolean _8;
    public Object _10;
    public MapValue _11;
    public BString _16;
    public ErrorValue _17;
    public Object _25;
    public MapValue _27;
    public int state;
}
