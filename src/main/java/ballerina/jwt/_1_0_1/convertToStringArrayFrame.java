/*
 * Plain public-field holder of Objects, booleans, arrays, longs, ObjectValues, a map and strings,
 * plus an int state. It has no methods and follows the layout of the shown init frame.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class convertToStringArrayFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public boolean _2;
    public ArrayValue _4;
    public long _6;
    public long _7;
    public ArrayValue _9;
    public ObjectValue _12;
    public ObjectValue _15;
    public Object _16;
    public Object _20;
    public Object _23;
    public MapValue _25;
    public BString _27;
    public BString _32;
    public int state;
}
