// Stand-in for the cache module's initialiser: lifecycle and the Cache and CacheError types.
package ballerina.cache._2_0_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BType;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;
    public static BType $type$Cache;
    public static BType $type$CacheError;

    static {
        BPackage pkg = new BPackage("ballerina", "cache", "2.0.0");
        // Built without fields or attached functions here, unlike the cache module's Cache object
        // type, which declares its methods.
        $type$Cache = new BObjectType("Cache", pkg, 1);
        $type$CacheError = new BErrorType("CacheError", pkg);
    }

    public static Object ballerina_cache_2_0_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_cache_2_0_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_cache_2_0_0__stop_(Strand strand) {
        return null;
    }
}
