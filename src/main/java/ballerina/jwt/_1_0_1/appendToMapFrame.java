/*
 * Plain public-field holder of maps, arrays, ObjectValues, strings, a boolean and Object slots
 * plus an int state. Its layout follows the frame that JwtValidatorConfig__init_ saves and
 * restores.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class appendToMapFrame {
    public MapValue _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public ArrayValue _3;
    public ArrayValue _6;
    public ObjectValue _7;
    public ObjectValue _10;
    public Object _11;
    public Object _15;
    public boolean _16;
    public BString _18;
    public MapValue _20;
    public BString _22;
    public Object _29;
    public int state;
}
