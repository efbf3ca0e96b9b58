// Stand-in for the runtime's json member access.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class JSONUtils {

    // Member of a json map; nil when json is not a map or has no such key.
    public static Object getElement(Object json, BString key) {
        return json instanceof MapValue map ? map.get(key) : null;
    }
}
