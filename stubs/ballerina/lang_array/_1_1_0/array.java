// Stand-in for the lang.array module: iterator and length.
package ballerina.lang_array._1_1_0;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The iterator treats any method name as next, whereas a lang.array iterator object offers next
 * alone.
 */
public class array {

    // Its "next" gives {value: member} for each member in order, then nil.
    static class ArrayIterator extends ObjectValue {
        private final ArrayValue array;
        private long index;

        ArrayIterator(ArrayValue array) {
            super((BObjectType) ___init.$type$_anonType_1);
            this.array = array;
        }

        @Override
        public Object call(Strand strand, String funcName, Object[] args) {
            if (index >= array.size()) {
                return null;
            }
            MapValueImpl<BString, Object> entry = new MapValueImpl<>(___init.$type$_anonType_0);
            entry.put(StringUtils.fromString("value"), array.get(index++));
            return entry;
        }
    }

    public static ObjectValue iterator(Strand strand, ArrayValue arr, boolean arrFlag) {
        return new ArrayIterator(arr);
    }

    public static long length(Strand strand, ArrayValue arr, boolean arrFlag) {
        return arr.size();
    }
}
