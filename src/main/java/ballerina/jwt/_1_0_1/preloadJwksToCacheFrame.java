/*
 * Holds saved values and an int state in public fields with no behavior. It follows the same
 * slot-numbered layout as the frame getJwtAuthToken saves on a yield and restores on resume, with
 * _1 followed by a _syn0 boolean.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class preloadJwksToCacheFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public Object _4;
    public BString _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public BString _11;
    public MapValue _14;
    public Object _17;
    public Object _19;
    public boolean _23;
    public Object _25;
    public ObjectValue _26;
    /**
     * _32 and _87 are the only numbered slots typed as error values.
     */
    public ErrorValue _32;
    public Object _33;
    public Object _39;
    public ArrayValue _42;
    public Object _44;
    public ArrayValue _47;
    public ObjectValue _49;
    public ObjectValue _52;
    public Object _53;
    public Object _57;
    public Object _60;
    public MapValue _62;
    public Object _69;
    public Object _72;
    public Object _81;
    public BString _84;
    public ErrorValue _87;
    public Object _91;
    /**
     * These fields are stored by their full names rather than by slot number. The two isError
     * booleans each sit beside a castedError ErrorValue, and trappedError is one more ErrorValue;
     * all of them persist across a yield along with the numbered slots.
     */
    public boolean $invocation$observabilityDesugaredBB2$isError;
    public ErrorValue $invocation$observabilityDesugaredBB3$castedError;
    public ErrorValue $observabilityDesugaredBB1$trappedError;
    public boolean $invocation$observabilityDesugaredBB5$isError;
    public ErrorValue $invocation$observabilityDesugaredBB6$castedError;
    /**
     * The state is an int that is 0 on a new object.
     */
    public int state;
}
