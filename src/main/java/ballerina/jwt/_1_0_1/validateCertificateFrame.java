/*
 * Holds saved values and an int state in public fields with no behavior, numbered by slot like
 * getJwtAuthToken's frame, with a single flagged MapValue leading.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class validateCertificateFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public Object _2;
    public MapValue _4;
    public BString _5;
    public Object _6;
    public boolean _7;
    public BString _9;
    public ErrorValue _10;
    public MapValue _16;
    /**
     * _19, _29 and _36 are the long slots.
     */
    public long _19;
    public Object _23;
    public long _29;
    public MapValue _32;
    public long _36;
    public boolean _43;
    /**
     * The state is an int that is 0 until it is written.
     */
    public int state;
}
