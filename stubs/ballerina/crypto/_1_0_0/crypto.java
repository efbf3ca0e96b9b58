// Stand-in for the crypto module's natives: PKCS12 keys, RSA keys from n/e, and RSA-SHA2 signatures via java.security.
package ballerina.crypto._1_0_0;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.api.BString;

public class crypto {

    // A PrivateKey or PublicKey record that carries the java key it was read from (only crypto reads it).
    static class KeyRecord extends MapValueImpl<BString, Object> {
        final Key key;

        KeyRecord(BType type, Key key) {
            super(type);
            this.key = key;
        }
    }

    public static Object decodePrivateKey(Strand strand, MapValue keyStore, boolean keyStoreFlag, BString keyAlias,
                                          boolean keyAliasFlag, BString keyPassword, boolean keyPasswordFlag) {
        try {
            Key key = load(keyStore).getKey(keyAlias.getValue(), keyPassword.getValue().toCharArray());
            if (key == null) {
                return error("No key in the key store under the alias: " + keyAlias);
            }
            // This private key record carries no algorithm field, unlike the crypto module's
            // PrivateKey record, which names its key algorithm.
            return new KeyRecord(___init.$type$PrivateKey, key);
        } catch (Exception e) {
            return error("Unable to read the private key: " + e.getMessage());
        }
    }

    public static Object decodePublicKey(Strand strand, MapValue keyStore, boolean keyStoreFlag, BString keyAlias,
                                         boolean keyAliasFlag) {
        try {
            X509Certificate cert = (X509Certificate) load(keyStore).getCertificate(keyAlias.getValue());
            if (cert == null) {
                return error("No certificate in the trust store under the alias: " + keyAlias);
            }
            // The validity period is all that is read of the certificate.
            MapValueImpl<BString, Object> certificate = new MapValueImpl<>(___init.$type$Certificate);
            put(certificate, "notBefore", time(cert.getNotBefore().getTime()));
            put(certificate, "notAfter", time(cert.getNotAfter().getTime()));
            // This record holds only the certificate, with no algorithm field, unlike the crypto
            // module's PublicKey record. That certificate carries only its validity times, unlike
            // crypto's Certificate, which also has issuer, subject, serial, signature and
            // algorithm fields.
            KeyRecord publicKey = new KeyRecord(___init.$type$PublicKey, cert.getPublicKey());
            put(publicKey, "certificate", certificate);
            return publicKey;
        } catch (Exception e) {
            return error("Unable to read the public key: " + e.getMessage());
        }
    }

    public static Object buildRsaPublicKey(Strand strand, BString modulus, boolean modulusFlag, BString exponent,
                                           boolean exponentFlag) {
        try {
            Base64.Decoder decoder = Base64.getUrlDecoder();
            RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(1, decoder.decode(modulus.getValue())),
                    new BigInteger(1, decoder.decode(exponent.getValue())));
            return new KeyRecord(___init.$type$PublicKey, KeyFactory.getInstance("RSA").generatePublic(spec));
        } catch (Exception e) {
            return error("Unable to build the RSA public key: " + e.getMessage());
        }
    }

    public static Object signRsaSha256(Strand strand, ArrayValue input, boolean inputFlag, MapValue privateKey,
                                       boolean privateKeyFlag) {
        return sign("SHA256withRSA", input, privateKey);
    }

    public static Object signRsaSha384(Strand strand, ArrayValue input, boolean inputFlag, MapValue privateKey,
                                       boolean privateKeyFlag) {
        return sign("SHA384withRSA", input, privateKey);
    }

    public static Object signRsaSha512(Strand strand, ArrayValue input, boolean inputFlag, MapValue privateKey,
                                       boolean privateKeyFlag) {
        return sign("SHA512withRSA", input, privateKey);
    }

    public static Object verifyRsaSha256Signature(Strand strand, ArrayValue data, boolean dataFlag,
                                                  ArrayValue signature, boolean signatureFlag, MapValue publicKey,
                                                  boolean publicKeyFlag) {
        return verify("SHA256withRSA", data, signature, publicKey);
    }

    public static Object verifyRsaSha384Signature(Strand strand, ArrayValue data, boolean dataFlag,
                                                  ArrayValue signature, boolean signatureFlag, MapValue publicKey,
                                                  boolean publicKeyFlag) {
        return verify("SHA384withRSA", data, signature, publicKey);
    }

    public static Object verifyRsaSha512Signature(Strand strand, ArrayValue data, boolean dataFlag,
                                                  ArrayValue signature, boolean signatureFlag, MapValue publicKey,
                                                  boolean publicKeyFlag) {
        return verify("SHA512withRSA", data, signature, publicKey);
    }

    private static Object sign(String algorithm, ArrayValue input, MapValue privateKey) {
        try {
            Signature signer = Signature.getInstance(algorithm);
            signer.initSign((PrivateKey) ((KeyRecord) privateKey).key);
            signer.update(input.getBytes());
            return new ArrayValue(signer.sign());
        } catch (Exception e) {
            return error("Signing failed: " + e.getMessage());
        }
    }

    private static Object verify(String algorithm, ArrayValue data, ArrayValue signature, MapValue publicKey) {
        try {
            Signature verifier = Signature.getInstance(algorithm);
            verifier.initVerify((PublicKey) ((KeyRecord) publicKey).key);
            verifier.update(data.getBytes());
            return verifier.verify(signature.getBytes());
        } catch (Exception e) {
            return error("Signature verification failed: " + e.getMessage());
        }
    }

    // Loads the PKCS12 store named by a KeyStore or TrustStore record {path, password}.
    private static KeyStore load(MapValue store) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store.get(StringUtils.fromString("path")).toString())) {
            keyStore.load(in, store.get(StringUtils.fromString("password")).toString().toCharArray());
        }
        return keyStore;
    }

    // A time:Time record.
    private static MapValue time(long millis) {
        MapValueImpl<BString, Object> time = new MapValueImpl<>(ballerina.time._1_0_0.___init.$type$Time);
        put(time, "time", millis);
        return time;
    }

    private static void put(MapValueImpl<BString, Object> record, String key, Object value) {
        record.put(StringUtils.fromString(key), value);
    }

    private static ErrorValue error(String message) {
        return new ErrorValue(___init.$type$Error, StringUtils.fromString(message), null, new MapValueImpl<>());
    }
}
