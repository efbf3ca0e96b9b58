// Stand-in for the observe module's initialiser: lifecycle only.
package ballerina.observe._0_8_0;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;

    public static Object ballerina_observe_0_8_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_observe_0_8_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_observe_0_8_0__stop_(Strand strand) {
        return null;
    }
}
