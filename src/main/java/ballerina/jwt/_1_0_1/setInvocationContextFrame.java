/*
 * Holds saved values and an int state in public fields with no behavior, numbered by slot like the
 * frame getJwtAuthToken saves and restores around a yield. Its two leading slots, a BString and a
 * MapValue, are each followed by a boolean flag.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class setInvocationContextFrame {
    public Object _0;
    public BString _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public Object _3;
    public BString _6;
    public BString _7;
    public BString _8;
    public boolean _9;
    public Object _15;
    public Object _17;
    public Object _19;
    public Object _21;
    public Object _22;
    public MapValue _29;
    public Object _33;
    public boolean _34;
    public Object _38;
    public boolean _42;
    public BString _47;
    public ArrayValue _54;
    public Object _55;
    public Object _60;
    public boolean _64;
    /**
     * _67 and _70 are the only long slots.
     */
    public long _67;
    public ArrayValue _68;
    public long _70;
    public Object _75;
    /**
     * _79 to _81 are three consecutive typedesc slots.
     */
    public TypedescValue _79;
    public TypedescValue _80;
    public TypedescValue _81;
    public Object _82;
    public ArrayValue _85;
    public Object _87;
    /**
     * The state is an int that is 0 until it is written.
     */
    public int state;
}
