// Stand-in for the time module's initialiser: lifecycle and the Time record type.
package ballerina.time._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;
    // Time values are only made here and read by their "time" (millis): no fields, no zone.
    public static BType $type$Time = new BRecordType("Time", new BPackage("ballerina", "time", "1.0.0"), 1, true, 6);

    public static Object ballerina_time_1_0_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_time_1_0_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_time_1_0_0__stop_(Strand strand) {
        return null;
    }
}
