/*
 * Holds saved values and an int state in public fields with no behavior, numbered by slot like
 * getJwtAuthToken's frame. Its leading ObjectValue and BString are each followed by a boolean
 * flag.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class validateFromCacheFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public BString _2;
    public boolean _syn1;
    public MapValue _3;
    public TypedescValue _4;
    public MapValue _6;
    public Object _9;
    public BString _11;
    public Object _12;
    public boolean _18;
    public boolean _19;
    /**
     * _22, _24, _27 and _28 are the long slots.
     */
    public long _22;
    public long _24;
    public MapValue _25;
    public long _27;
    public long _28;
    /**
     * _31 is the only slot holding a function pointer value.
     */
    public FPValue _31;
    public Object _32;
    public Object _36;
    public Object _43;
    /**
     * The state is an int that is 0 until it is written.
     */
    public int state;
}
