// Stand-in for the encoding module's initialiser: lifecycle only.
package ballerina.encoding._1_0_1;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;

    public static Object ballerina_encoding_1_0_1__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_encoding_1_0_1__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_encoding_1_0_1__stop_(Strand strand) {
        return null;
    }
}
