// Stand-in for the lang.array module's initialiser: lifecycle and the iterator types.
package ballerina.lang_array._1_1_0;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;
    // The entry record {| any value; |} and the iterator object type.
    public static BType $type$_anonType_0, $type$_anonType_1;

    static {
        BPackage pkg = new BPackage("ballerina", "lang.array", "1.1.0");
        BRecordType entry = new BRecordType("_anonType_0", pkg, 1, true, 0);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("value", new BField(BTypes.typeAny, "value", 257));
        entry.setFields(fields);
        $type$_anonType_0 = entry;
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
