/*
 * Holds saved values and an int state in public fields with no behavior, numbered by slot like
 * getJwtAuthToken's frame, with the leading MapValue and Object each followed by a boolean flag.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class validateAudienceFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public BString _6;
    public boolean _7;
    public BString _13;
    public ArrayValue _17;
    public ObjectValue _20;
    public ObjectValue _23;
    public Object _24;
    public Object _28;
    public BString _31;
    public MapValue _33;
    public Object _48;
    /**
     * From here on, the group of ArrayValue, ObjectValue, Object and BString repeats three times
     * with rising slot numbers.
     */
    public ArrayValue _52;
    public ObjectValue _55;
    public Object _59;
    public BString _66;
    public ArrayValue _80;
    public ObjectValue _83;
    public Object _87;
    public BString _94;
    public ArrayValue _103;
    public ObjectValue _106;
    public Object _110;
    public BString _117;
    /**
     * The state is an int that is 0 until it is written.
     */
    public int state;
}
