/*
 * Holds an Object, a map, a boolean and an int state.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.MapValue;

public class OutboundJwtAuthProvider_inspectFrame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public int state;
}
