/*
 * Tests the JWT module's decoding and validation end to end, using the JwtTestSupport helpers to
 * build header and payload records, issue tokens under trust store aliases such as "signer",
 * "other" and "expired", and build validator configs. Decoding is checked for structure and claim
 * types. Validation is checked for signature, certificate, issuer, audience, expiry with clock
 * skew, and not-before. The last test shows that a validated token is answered from a cache until
 * its own expiry. Only the result's type and a word in the error message are asserted, so message
 * wording can change as long as the key words stay.
 */
package ballerina.jwt._1_0_1;

import static ballerina.jwt._1_0_1.JwtTestSupport.header;
import static ballerina.jwt._1_0_1.JwtTestSupport.issue;
import static ballerina.jwt._1_0_1.JwtTestSupport.now;
import static ballerina.jwt._1_0_1.JwtTestSupport.payload;
import static ballerina.jwt._1_0_1.JwtTestSupport.str;
import static ballerina.jwt._1_0_1.JwtTestSupport.strand;
import static ballerina.jwt._1_0_1.JwtTestSupport.strings;
import static ballerina.jwt._1_0_1.JwtTestSupport.token;
import static ballerina.jwt._1_0_1.JwtTestSupport.validate;
import static ballerina.jwt._1_0_1.JwtTestSupport.validatorConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.Test;

class JwtValidatorTest {

    /**
     * Fails the test unless validation returned an ErrorValue. The message is lower-cased so
     * callers can match a word such as "issuer" whatever its case in the message.
     */
    private static String failure(BString token, MapValue config) {
        Object result = validate(token, config);
        assertInstanceOf(ErrorValue.class, result);
        return ((ErrorValue) result).getErrorMessage().getValue().toLowerCase();
    }

    /**
     * The full message is the assertion text, so a failing check shows what the validator actually
     * reported.
     */
    private static void assertFails(String word, BString token, MapValue config) {
        String message = failure(token, config);
        assertTrue(message.contains(word), message);
    }

    @Test
    void decodeGivesTheIssuedHeaderAndPayload() {
        MapValue claims = new MapValueImpl<>();
        claims.put(str("scope"), str("read"));
        MapValue given = payload();
        given.put(str("customClaims"), claims);
        BString token = (BString) issue(header("RS256", "k1"), given, "signer");

        // decodeJwt answers with a two-element array: the header record at index 0 and the payload
        // record at index 1.
        ArrayValue decoded = (ArrayValue) jwt_validator.decodeJwt(strand(), token, true);
        MapValue header = (MapValue) decoded.get(0);
        MapValue payload = (MapValue) decoded.get(1);
        // Same-instance check: the header must be typed with the module's own JwtHeader type, not
        // a generic map type.
        assertSame(___init.$type$JwtHeader, header.getType());
        assertEquals(str("RS256"), header.get(str("alg")));
        assertEquals(str("k1"), header.get(str("kid")));
        assertEquals(str("john"), payload.get(str("sub")));
        assertEquals(given.get(str("exp")), payload.get(str("exp")));
        // An audience given as a list decodes to an array, and the issued list has "b" as its
        // second entry.
        assertEquals(str("b"), ((ArrayValue) payload.get(str("aud"))).getString(1));
        assertEquals(str("read"), ((MapValue) payload.get(str("customClaims"))).get(str("scope")));

        // A single-string audience must decode back to a string, not to a one-element array. The
        // token is issued with alg "NONE" and no signer.
        given.put(str("aud"), str("a"));
        MapValue single = (MapValue) ((ArrayValue) jwt_validator.decodeJwt(strand(),
                (BString) issue(header("NONE", null), given, null), true)).get(1);
        assertEquals(str("a"), single.get(str("aud")));
    }

    @Test
    void malformedTokensDoNotDecode() {
        // Both parts are made unpadded base64url as JWTs use. Each case must fail: two parts only;
        // a first part "*" that is not base64url; a first part that decodes to the plain text
        // "jwt", which is not JSON.
        String json = Base64.getUrlEncoder().withoutPadding().encodeToString("{}".getBytes(StandardCharsets.UTF_8));
        String text = Base64.getUrlEncoder().withoutPadding().encodeToString("jwt".getBytes(StandardCharsets.UTF_8));
        for (String token : new String[]{json + "." + json, "*." + json + ".", text + "." + json + "."}) {
            assertInstanceOf(ErrorValue.class, jwt_validator.decodeJwt(strand(), str(token), true), token);
        }
    }

    @Test
    void validTokenValidatesToItsPayload() {
        // The issuer and audience are set to values the default payload carries, so this config
        // exercises every check and still passes.
        MapValue config = validatorConfig("signer", "issuer", str("example"), "audience", str("b"));
        Object result = validate(token("signer", payload()), config);
        assertInstanceOf(MapValue.class, result);
        assertEquals(str("john"), ((MapValue) result).get(str("sub")));
        // The RSA-SHA384 and RSA-SHA512 signatures must verify just as the default algorithm does.
        for (String alg : new String[]{"RS384", "RS512"}) {
            BString token = (BString) issue(header(alg, null), payload(), "signer");
            assertInstanceOf(MapValue.class, validate(token, validatorConfig("signer")), alg);
        }
    }

    @Test
    void issuerAndAudienceMustMatch() {
        BString token = token("signer", payload());
        assertFails("issuer", token, validatorConfig("signer", "issuer", str("other")));
        assertFails("audience", token, validatorConfig("signer", "audience", strings("x", "y")));
        // One shared entry is enough. "a" is in the token's audience and "x" is not, while "x" and
        // "y" together failed above.
        assertInstanceOf(MapValue.class, validate(token, validatorConfig("signer", "audience", strings("x", "a"))));
    }

    @Test
    void expiryAndNotBeforeAllowTheClockSkew() {
        MapValue expired = payload();
        // Expiry 30 s ago fails with the default skew. With a 60 s skew the limit is exp + 60 =
        // now + 30, still ahead, so the same token passes.
        expired.put(str("exp"), now() - 30);
        BString token = token("signer", expired);
        assertFails("expired", token, validatorConfig("signer"));
        assertInstanceOf(MapValue.class, validate(token, validatorConfig("signer", "clockSkewInSeconds", 60L)));

        MapValue early = payload();
        early.put(str("nbf"), now() + 300);
        // Not-before 300 s ahead must fail. Only the error type is asserted, not the wording.
        failure(token("signer", early), validatorConfig("signer"));
    }

    @Test
    void signatureAndCertificateAreChecked() {
        assertFails("signature", token("other", payload()), validatorConfig("signer"));
        // The "expired" alias has a certificate outside its validity period, which must be
        // reported apart from a bad signature.
        assertFails("certificate", token("expired", payload()), validatorConfig("expired"));
        // An unsigned "NONE" token must not pass a config that expects a signed one.
        failure((BString) issue(header("NONE", null), payload(), null), validatorConfig("signer"));
        // A bare JwtValidatorConfig record with no trust store must still reject a token signed
        // with the wrong key.
        assertFails("signature", token("other", payload()), JwtTestSupport.record("JwtValidatorConfig"));
    }

    @Test
    void validatedTokenIsServedFromTheCacheUntilItExpires() throws InterruptedException {
        MapValue shortLived = payload();
        // Expiry 2 s ahead, so the 3.1 s sleep below is sure to pass it.
        shortLived.put(str("exp"), now() + 2);
        BString token = token("signer", shortLived);
        MapValue config = validatorConfig("signer");
        MapValue first = (MapValue) validate(token, config);

        // a trust store without the certificate: only the cache can answer
        config.put(str("trustStoreConfig"), JwtTestSupport.trustStoreConfig("missing"));
        // assertSame proves the very map from the first call is returned, so no new signature
        // check ran.
        assertSame(first, validate(token, config));

        Thread.sleep(3100);
        config.put(str("trustStoreConfig"), JwtTestSupport.trustStoreConfig("signer"));
        // Even with the right trust store back, the cached entry must not outlive exp; validation
        // now reports expiry.
        assertFails("expired", token, config);
    }
}
