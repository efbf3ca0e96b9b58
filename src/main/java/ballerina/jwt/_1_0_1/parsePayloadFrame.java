/*
 * Holds saved values and an int state in public fields with no behavior, laid out in the same
 * slot-numbered way as the frame getJwtAuthToken saves and restores around a yield.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class parsePayloadFrame {
    public Object _0;
    public MapValue _1;
    /**
     * As in getJwtAuthToken's frame, the _syn0 boolean follows _1, where that method keeps
     * jwtIssuerConfigIsSet.
     */
    public boolean _syn0;
    public MapValue _2;
    public TypedescValue _3;
    public MapValue _5;
    public ArrayValue _8;
    public ArrayValue _11;
    public ArrayValue _12;
    public ObjectValue _14;
    public ObjectValue _17;
    public Object _18;
    public Object _22;
    public boolean _23;
    public BString _25;
    public MapValue _27;
    public BString _29;
    public BString _34;
    public BString _39;
    public Object _42;
    public Object _47;
    public Object _63;
    public Object _71;
    public ArrayValue _72;
    public Object _73;
    public ArrayValue _80;
    /**
     * _86 is the only slot typed as an error value.
     */
    public ErrorValue _86;
    public Object _94;
    public Object _110;
    public BString _118;
    public Object _128;
    /**
     * _133 and _195 are longs, so they keep plain numbers across a yield rather than object
     * references.
     */
    public long _133;
    public BString _143;
    public Object _153;
    public BString _168;
    public Object _178;
    public long _195;
    /**
     * The state is an int that is 0 on a new object until it is written.
     */
    public int state;
}
