// Stand-in for the lang.__internal module's initialiser: lifecycle only.
package ballerina.lang___internal._0_1_0;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Unlike a compiled module, init and stop do nothing here; start only sets both flags.
 */
public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;

    public static Object ballerina_lang___internal_0_1_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang___internal_0_1_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_lang___internal_0_1_0__stop_(Strand strand) {
        return null;
    }
}
