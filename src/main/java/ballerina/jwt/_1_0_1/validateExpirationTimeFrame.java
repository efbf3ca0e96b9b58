/*
 * Holds saved values and an int state in public fields with no behavior. Its two flagged leading
 * slots are longs, and most of its other slots are also primitives.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class validateExpirationTimeFrame {
    public boolean _0;
    public long _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public long _4;
    public boolean _5;
    public long _9;
    public MapValue _10;
    public BString _11;
    public long _12;
    public long _13;
    /**
     * The state is an int that is 0 until it is written.
     */
    public int state;
}
