/*
 * Field-only frame of public slots and an int state, like the suspend frames jwt_errors stores on
 * strand.frames; its slot names and types match getJwtPayloadFrame one for one.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class getJwtHeaderFrame {
     public Object _0;
     public BString _1;
     public boolean _syn0;
     public Object _2;
     public Object _5;
     public boolean _6;
     public Object _8;
     public ArrayValue _9;
     public BString _14;
     public ErrorValue _15;
     public BString _17;
     public BString _21;
     public ObjectValue _24;
     public ObjectValue _25;
     public Object _29;
     public Object _31;
     public Object _37;
     public MapValue _40;
     /**
      * Resume point, kept with the slots as in the frames jwt_errors saves.
      */
     public int state;
}
