// Stand-in for the auth module's initialiser: lifecycle, AuthError and the InvocationContext record type.
package ballerina.auth._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;
    public static BType $type$AuthError;
    public static BType $type$InvocationContext;

    static {
        BPackage pkg = new BPackage("ballerina", "auth", "1.0.0");
        $type$AuthError = new BErrorType("AuthError", pkg);
        // Its values are only made here and never checked against another type: no fields.
        $type$InvocationContext = new BRecordType("InvocationContext", pkg, 1, true, 6);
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
