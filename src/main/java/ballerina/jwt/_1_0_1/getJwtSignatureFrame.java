/*
 * Field-only frame: seven public slots (objects, strings, booleans) plus an int state.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.api.BString;

public class getJwtSignatureFrame {
     public Object _0;
     public BString _1;
     public boolean _syn0;
     public Object _2;
     public boolean _5;
     public BString _7;
     public Object _8;
     public int state;
}
