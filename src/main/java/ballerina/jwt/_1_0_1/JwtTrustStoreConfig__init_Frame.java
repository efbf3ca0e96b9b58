/*
 * Holds only a result slot, a self map and a state.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.MapValue;

public class JwtTrustStoreConfig__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
