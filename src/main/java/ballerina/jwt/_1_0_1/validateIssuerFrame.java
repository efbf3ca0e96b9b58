/*
 * Holds saved values and an int state in public fields with no behavior, with a flagged MapValue
 * and a flagged BString leading, as in getJwtAuthToken's frame layout.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class validateIssuerFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public BString _2;
    public boolean _syn1;
    public Object _3;
    public BString _6;
    public boolean _7;
    public BString _14;
    public BString _16;
    /**
     * The state is an int that is 0 until it is written.
     */
    public int state;
}
