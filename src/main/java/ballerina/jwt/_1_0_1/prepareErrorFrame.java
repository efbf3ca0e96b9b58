/*
 * Holds saved values and an int state in public fields with no behavior, in the slot-numbered
 * layout getJwtAuthToken also uses for its frame.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class prepareErrorFrame {
    public ErrorValue _0;
    /**
     * The leading sequence of BString, boolean, Object and boolean matches the shape of the
     * arguments getJwtAuthToken passes to jwt_errors.prepareError: text, true, null and false.
     */
    public BString _1;
    public boolean _syn0;
    public Object _2;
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
