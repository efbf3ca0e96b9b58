// Stand-in for the time module's natives: the current time as a Time record (epoch millis).
package ballerina.time._1_0_0;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.api.BString;

public class timelib {

    public static MapValue currentTime(Strand strand) {
        MapValueImpl<BString, Object> time = new MapValueImpl<>(___init.$type$Time);
        time.put(StringUtils.fromString("time"), System.currentTimeMillis());
        return time;
    }
}
