/*
 * Field-only frame of public slots plus an int state, laid out like the suspend frames that
 * jwt_errors saves on the strand.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

public class getJwtComponentsFrame {
     public Object _0;
     public BString _1;
     public boolean _syn0;
     public ArrayValue _2;
     public BString _4;
     public boolean _6;
     public long _7;
     public long _9;
     public boolean _11;
     public int state;
}
