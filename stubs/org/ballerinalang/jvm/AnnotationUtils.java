// Stand-in for the runtime's annotation processing: nothing reads annotations here, so it keeps none.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

public class AnnotationUtils {

    public static void processAnnotations(MapValue globalAnnotMap, BType type) {
    }
}
