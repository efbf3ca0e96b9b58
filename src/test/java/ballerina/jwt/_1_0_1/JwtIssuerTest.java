/*
 * Checks tokens produced by `jwt_issuer.issueJwt` using the JDK's own signature verifier and Gson
 * parsing, independent of the module's validator. A token is split on its dots, and the header and
 * body segments are base64url-decoded into JSON, then compared with the header and payload records
 * given. RS256, RS384 and RS512 are each verified with the matching SHA-2 RSA algorithm against
 * the "signer" certificate. The unsigned "NONE" form and three failing inputs are covered as well.
 */
package ballerina.jwt._1_0_1;

import static ballerina.jwt._1_0_1.JwtTestSupport.certificate;
import static ballerina.jwt._1_0_1.JwtTestSupport.header;
import static ballerina.jwt._1_0_1.JwtTestSupport.issue;
import static ballerina.jwt._1_0_1.JwtTestSupport.keyStoreConfig;
import static ballerina.jwt._1_0_1.JwtTestSupport.payload;
import static ballerina.jwt._1_0_1.JwtTestSupport.record;
import static ballerina.jwt._1_0_1.JwtTestSupport.str;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.Test;

class JwtIssuerTest {

    /**
     * Decodes one base64url token segment and parses it as a JSON object.
     */
    private static JsonObject part(String part) {
        return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(part), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /**
     * Verifies the third segment over the exact "header.payload" text, using the public key of the
     * "signer" certificate. The split takes an escaped dot because `split` treats its argument as
     * a regular expression.
     */
    private static boolean verifies(String token, String algorithm) throws Exception {
        String[] parts = token.split("\\.");
        Signature signature = Signature.getInstance(algorithm);
        signature.initVerify(certificate("signer"));
        signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
        return signature.verify(Base64.getUrlDecoder().decode(parts[2]));
    }

    @Test
    void rs256TokenIsSignedWithTheKeyAndCarriesHeaderAndClaims() throws Exception {
        MapValue claims = new MapValueImpl<>();
        claims.put(str("scope"), str("read write"));
        MapValue payload = payload();
        payload.put(str("customClaims"), claims);
        String token = ((BString) issue(header("RS256", "k1"), payload, "signer")).getValue();

        assertTrue(verifies(token, "SHA256withRSA"));
        String[] parts = token.split("\\.");
        JsonObject header = part(parts[0]);
        assertEquals("RS256", header.get("alg").getAsString());
        assertEquals("k1", header.get("kid").getAsString());
        JsonObject body = part(parts[1]);
        assertEquals("john", body.get("sub").getAsString());
        assertEquals("example", body.get("iss").getAsString());
        // Both audience entries from the payload ("a" and "b") are kept as a JSON array.
        assertEquals(2, body.getAsJsonArray("aud").size());
        assertEquals(payload.get(str("exp")), body.get("exp").getAsLong());
        assertEquals("read write", body.get("scope").getAsString());
        // Custom claims are moved to the top level, and no nested `customClaims` object remains.
        assertFalse(body.has("customClaims"));
    }

    @Test
    void rs384AndRs512SignWithTheirHashAndAStringAudienceStaysAString() throws Exception {
        MapValue payload = payload();
        payload.put(str("aud"), str("a"));
        assertTrue(verifies(((BString) issue(header("RS384", null), payload, "signer")).getValue(), "SHA384withRSA"));
        String token = ((BString) issue(header("RS512", null), payload, "signer")).getValue();
        assertTrue(verifies(token, "SHA512withRSA"));
        // A single string audience is written as a string, not as a one-element array.
        assertEquals("a", part(token.split("\\.")[1]).get("aud").getAsString());
    }

    @Test
    void noneGivesAnUnsignedToken() {
        String token = ((BString) issue(header("NONE", null), payload(), null)).getValue();
        // An unsigned token still has three segments, with the last one empty.
        assertTrue(token.endsWith("."));
        assertEquals("NONE", part(token.split("\\.")[0]).get("alg").getAsString());
    }

    @Test
    void signingFailuresAreReturnedAsModuleErrors() {
        // RS256 with no key store config cannot sign and returns this module's Error type.
        Object noConfig = issue(header("RS256", null), payload(), null);
        assertInstanceOf(ErrorValue.class, noConfig);
        assertTrue(TypeChecker.checkIsType(noConfig, ___init.$type$Error));

        MapValue wrongPassword = keyStoreConfig("signer");
        wrongPassword.put(str("keyPassword"), str("wrong"));
        // The key store opens with the right password, but the key cannot be recovered with a
        // wrong key password.
        Object unreadable = jwt_issuer.issueJwt(JwtTestSupport.strand(), header("RS256", null), true, payload(), true,
                wrongPassword, true);
        assertInstanceOf(ErrorValue.class, unreadable);
        // A header record with no "alg" set is also rejected.
        assertInstanceOf(ErrorValue.class, issue(record("JwtHeader"), payload(), "signer"));
    }
}
