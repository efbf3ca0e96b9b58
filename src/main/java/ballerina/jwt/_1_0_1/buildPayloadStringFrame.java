/*
 * Plain public-field holder of maps, a TypedescValue, strings, booleans, longs, arrays and Object
 * slots, plus an int state. It has no constructor or methods, so every field starts at its Java
 * default until set. It has the same layout pattern as JwtValidatorConfig__init_Frame.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class buildPayloadStringFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public TypedescValue _3;
    public Object _5;
    public BString _8;
    public boolean _9;
    public Object _11;
    public Object _16;
    public Object _27;
    public long _34;
    public Object _38;
    public Object _49;
    public Object _60;
    public Object _72;
    public ArrayValue _75;
    public Object _79;
    public Object _90;
    public boolean _94;
    public long _97;
    public MapValue _98;
    public MapValue _105;
    public BString _109;
    public ArrayValue _114;
    public ArrayValue _116;
    public int state;
}
