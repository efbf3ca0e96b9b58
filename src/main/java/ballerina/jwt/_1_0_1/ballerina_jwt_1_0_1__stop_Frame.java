/*
 * Holds only a result slot and a state.
 */
package ballerina.jwt._1_0_1;

public class ballerina_jwt_1_0_1__stop_Frame {
    public Object _0;
    public int state;
}
