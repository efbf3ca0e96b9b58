// Stand-in for the auth module's initialiser: lifecycle, AuthError and the InvocationContext record type.
package ballerina.auth._1_0_0;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;
    public static BType $type$AuthError;
    public static BType $type$InvocationContext;

    static {
        BPackage pkg = new BPackage("ballerina", "auth", "1.0.0");
        $type$AuthError = new BErrorType("AuthError", pkg);
        BRecordType context = new BRecordType("InvocationContext", pkg, 1, true, 6);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("id", new BField(BTypes.typeString, "id", 257));
        for (String name : new String[]{"scheme", "username", "userId", "token"}) {
            fields.put(name, new BField(BTypes.typeString, name, 8193));
        }
        fields.put("scopes", new BField(new BArrayType(BTypes.typeString, -1, false), "scopes", 8193));
        fields.put("claims", new BField(new BMapType(BTypes.typeAny, false), "claims", 8193));
        context.setFields(fields);
        $type$InvocationContext = context;
    }

    public static Object ballerina_auth_1_0_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_auth_1_0_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_auth_1_0_0__stop_(Strand strand) {
        return null;
    }
}
