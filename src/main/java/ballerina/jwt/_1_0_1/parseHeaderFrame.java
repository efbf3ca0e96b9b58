/*
 * Holds saved values and an int state in plain public fields, with no behavior. It has the same
 * slot-numbered shape as the frame getJwtAuthToken writes before a yield and reads back on resume:
 * _0 first, then _1 with a _syn0 boolean after it.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Only some slot numbers appear, and their gaps need not match any other frame's.
 */
public class parseHeaderFrame {
    public MapValue _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public TypedescValue _3;
    public ArrayValue _5;
    public ArrayValue _8;
    public ArrayValue _9;
    public ObjectValue _11;
    public ObjectValue _14;
    public Object _15;
    public Object _19;
    public boolean _20;
    public BString _22;
    public MapValue _24;
    public BString _26;
    public BString _31;
    public BString _36;
    public Object _39;
    public Object _43;
    public Object _44;
    public Object _56;
    public Object _68;
    /**
     * Like the state getJwtAuthToken saves, this is a plain int that is 0 on a new object.
     */
    public int state;
}
