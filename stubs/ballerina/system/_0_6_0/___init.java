// Stand-in for the system module's initialiser: lifecycle only.
package ballerina.system._0_6_0;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;

    public static Object ballerina_system_0_6_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_system_0_6_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_system_0_6_0__stop_(Strand strand) {
        return null;
    }
}
