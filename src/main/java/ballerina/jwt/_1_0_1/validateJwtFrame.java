/*
 * Holds saved values and an int state in public fields with no behavior, numbered by slot like
 * getJwtAuthToken's frame. Its leading BString and MapValue are each followed by a boolean flag.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class validateJwtFrame {
    public Object _0;
    public BString _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public BString _5;
    public boolean _7;
    public Object _8;
    public ArrayValue _18;
    public ArrayValue _19;
    public Object _20;
    public ArrayValue _25;
    /**
     * _31 and _62 are the only slots typed as error values.
     */
    public ErrorValue _31;
    public MapValue _36;
    public long _39;
    public Object _40;
    public MapValue _41;
    public Object _47;
    public Object _48;
    public Object _55;
    public Object _57;
    public ErrorValue _62;
    /**
     * The state is an int that is 0 until it is written.
     */
    public int state;
}
