/*
 * Public, mutable holder with no methods: an Object, a boolean and an int state.
 */
package ballerina.jwt._1_0_1;

public class $moduleInitFrame {
        public Object _ret;

        public boolean _0;

        public int state;
    }
