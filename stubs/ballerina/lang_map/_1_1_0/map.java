// Stand-in for the lang.map module: hasKey.
package ballerina.lang_map._1_1_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class map {

    public static boolean hasKey(Strand strand, MapValue m, boolean mFlag, BString k, boolean kFlag) {
        return m.containsKey(k);
    }
}
