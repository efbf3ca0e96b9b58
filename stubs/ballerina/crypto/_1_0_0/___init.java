// Stand-in for the crypto module's initialiser: lifecycle, the key store and key record types and crypto's Error.
package ballerina.crypto._1_0_0;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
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
        BType time = ballerina.time._1_0_0.___init.$type$Time;
        $type$KeyStore = record("KeyStore", "path", BTypes.typeString, "password", BTypes.typeString);
        $type$TrustStore = record("TrustStore", "path", BTypes.typeString, "password", BTypes.typeString);
        $type$PrivateKey = record("PrivateKey", "algorithm", BTypes.typeString);
        $type$Certificate = record("Certificate", "version0", BTypes.typeInt, "serial", BTypes.typeInt,
                "issuer", BTypes.typeString, "subject", BTypes.typeString, "notBefore", time, "notAfter", time,
                "signature", new BArrayType(BTypes.typeByte, -1, false), "signingAlgorithm", BTypes.typeString);
        BRecordType publicKey = new BRecordType("PublicKey", PKG, 1, true, 6);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("algorithm", new BField(BTypes.typeString, "algorithm", 257));
        fields.put("certificate", new BField($type$Certificate, "certificate", 8193));
        publicKey.setFields(fields);
        $type$PublicKey = publicKey;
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
