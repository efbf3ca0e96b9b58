/*
 * Public-field holder of Objects, a boolean and a string plus an int state.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.api.BString;

public class OutboundJwtAuthProvider_initFrame {
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public Object _4;
    public BString _7;
    public int state;
}
