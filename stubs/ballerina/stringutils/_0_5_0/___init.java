// Stand-in for the stringutils module's initialiser: lifecycle only.
package ballerina.stringutils._0_5_0;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;

    public static Object ballerina_stringutils_0_5_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_stringutils_0_5_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_stringutils_0_5_0__stop_(Strand strand) {
        return null;
    }
}
