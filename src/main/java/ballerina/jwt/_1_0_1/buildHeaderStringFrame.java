/*
 * Plain public-field holder of maps, a TypedescValue, booleans, strings, arrays and Object slots,
 * plus an int state. It has no behaviour of its own and follows the layout of
 * JwtValidatorConfig__init_Frame, which is saved on the strand when a routine yields.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class buildHeaderStringFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public TypedescValue _3;
    public boolean _6;
    public boolean _7;
    public BString _8;
    public Object _10;
    public Object _16;
    public Object _19;
    public Object _21;
    public Object _24;
    public Object _57;
    public Object _68;
    public Object _79;
    public BString _90;
    public BString _94;
    public ArrayValue _95;
    public ArrayValue _97;
    public int state;
}
