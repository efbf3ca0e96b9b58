/*
 * Plain public-field holder mixing an ObjectValue, maps, strings, booleans, a TypedescValue, an
 * FPValue and Object slots, plus an int state. It has no constructor logic, so whoever fills it
 * must set state together with the other fields.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class addToCacheFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public BString _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public MapValue _4;
    public TypedescValue _6;
    public MapValue _7;
    public Object _8;
    public BString _11;
    public Object _12;
    public MapValue _17;
    public boolean _19;
    public FPValue _21;
    public Object _22;
    public Object _25;
    public int state;
}
