// Stand-in for the time module's initialiser: lifecycle and the Time and TimeZone record types.
package ballerina.time._1_0_0;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;
    public static BType $type$Time, $type$TimeZone;

    static {
        BPackage pkg = new BPackage("ballerina", "time", "1.0.0");
        BRecordType zone = new BRecordType("TimeZone", pkg, 1, true, 6);
        Map<String, BField> zoneFields = new LinkedHashMap<>();
        zoneFields.put("id", new BField(BTypes.typeString, "id", 257));
        zone.setFields(zoneFields);
        BRecordType time = new BRecordType("Time", pkg, 1, true, 6);
        Map<String, BField> timeFields = new LinkedHashMap<>();
        timeFields.put("time", new BField(BTypes.typeInt, "time", 257));
        timeFields.put("zone", new BField(zone, "zone", 257));
        time.setFields(timeFields);
        $type$TimeZone = zone;
        $type$Time = time;
    }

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
