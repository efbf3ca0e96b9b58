/*
 * Plain holder with no behavior: public typed slots (objects, maps, a type descriptor, strings, an
 * array, longs, booleans) plus an int state, shaped like the frames jwt_errors pushes onto
 * strand.frames to save a suspended call.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class getJwtAuthTokenFrame {
     public Object _0;
     public MapValue _1;
     public boolean _syn0;
     public MapValue _2;
     public TypedescValue _3;
     public BString _5;
     public Object _6;
     public BString _8;
     public BString _10;
     public BString _11;
     public Object _12;
     public BString _15;
     public boolean _16;
     public Object _20;
     public MapValue _22;
     public MapValue _30;
     public BString _35;
     public BString _36;
     public BString _38;
     public long _40;
     public MapValue _41;
     public BString _42;
     public long _43;
     public long _44;
     public BString _52;
     public long _54;
     public BString _58;
     public long _60;
     public BString _62;
     public BString _63;
     public ArrayValue _64;
     public BString _66;
     public Object _67;
     public MapValue _73;
     public MapValue _79;
     /**
      * Int resume point kept beside the slots, as state is in the frames saved by jwt_errors, so a
      * restored frame can say which step to re-enter.
      */
     public int state;
}
