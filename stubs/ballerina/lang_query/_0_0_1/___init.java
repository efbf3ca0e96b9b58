// Stand-in for the lang.query module's initialiser: lifecycle only.
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Unlike a compiled module, init and stop do nothing here; start only sets both flags.
 */
public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;

    public static Object ballerina_lang_query_0_0_1__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_query_0_0_1__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_lang_query_0_0_1__stop_(Strand strand) {
        return null;
    }
}
