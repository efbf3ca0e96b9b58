// Stand-in for the lang.array module's initialiser: lifecycle and the iterator types.
package ballerina.lang_array._1_1_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;
    // The entry record {| any value; |} and the iterator object type. Entries are only made by the iterator and
    // checked against their own type, so the record keeps no fields.
    public static BType $type$_anonType_0, $type$_anonType_1;

    static {
        BPackage pkg = new BPackage("ballerina", "lang.array", "1.1.0");
        $type$_anonType_0 = new BRecordType("_anonType_0", pkg, 1, true, 0);
        $type$_anonType_1 = new BObjectType("_anonType_1", pkg, 1);
    }

    public static Object ballerina_lang_array_1_1_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_array_1_1_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_lang_array_1_1_0__stop_(Strand strand) {
        return null;
    }
}
