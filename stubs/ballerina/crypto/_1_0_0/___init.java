// Stand-in for the crypto module's initialiser: lifecycle, the key store and key record types and crypto's Error.
package ballerina.crypto._1_0_0;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;
    public static BType $type$KeyStore, $type$TrustStore, $type$PrivateKey, $type$PublicKey, $type$Certificate;
    public static BType $type$Error;

    private static final BPackage PKG = new BPackage("ballerina", "crypto", "1.0.0");

    static {
        $type$KeyStore = record("KeyStore", "path", BTypes.typeString, "password", BTypes.typeString);
        $type$TrustStore = record("TrustStore", "path", BTypes.typeString, "password", BTypes.typeString);
        // Values of these are only made by crypto and never checked against another type: no fields.
        $type$PrivateKey = new BRecordType("PrivateKey", PKG, 1, true, 6);
        $type$Certificate = new BRecordType("Certificate", PKG, 1, true, 6);
        $type$PublicKey = new BRecordType("PublicKey", PKG, 1, true, 6);
        $type$Error = new BErrorType("Error", PKG);
    }

    // A closed record of required public fields, given as name, type pairs.
    private static BType record(String name, Object... fieldsAndTypes) {
        BRecordType type = new BRecordType(name, PKG, 1, true, 6);
        Map<String, BField> fields = new LinkedHashMap<>();
        for (int i = 0; i < fieldsAndTypes.length; i += 2) {
            String field = (String) fieldsAndTypes[i];
            fields.put(field, new BField((BType) fieldsAndTypes[i + 1], field, 257));
        }
        type.setFields(fields);
        return type;
    }

    public static Object ballerina_crypto_1_0_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_crypto_1_0_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_crypto_1_0_0__stop_(Strand strand) {
        return null;
    }
}
