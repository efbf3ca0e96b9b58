/*
 * Public-field holder of Object slots, a boolean and an int state.
 */
package ballerina.jwt._1_0_1;

public class OutboundJwtAuthProvider_$init$Frame {
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public Object _4;
    public int state;
}
