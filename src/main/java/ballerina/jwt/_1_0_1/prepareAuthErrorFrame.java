/*
 * Holds saved values and an int state in public fields with no behavior. Its layout matches
 * prepareErrorFrame slot for slot, with the same types at every number.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class prepareAuthErrorFrame {
    public ErrorValue _0;
    public BString _1;
    public boolean _syn0;
    public Object _2;
    /**
     * Two flag booleans appear here, one after _1 and one after _2.
     */
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public Object _8;
    public ErrorValue _9;
    public boolean _10;
    public ErrorValue _14;
    public TypedescValue _17;
    public MapValue _18;
    public Object _19;
    public Object _23;
    /**
     * The state is an int that is 0 until it is written.
     */
    public int state;
}
