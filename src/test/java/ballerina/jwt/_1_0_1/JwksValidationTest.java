/*
 * Checks JWT validation against a JSON Web Key Set served by a local HTTP server. Before each test
 * the server publishes two RSA keys, and only the one with kid "k1" matches the "signer"
 * certificate. Tokens name a kid in their header, and the validator must pick the matching key and
 * verify with it. The `requests` counter records every fetch of the key set, so the cache test can
 * show that building the provider fetches the keys once and validation fetches nothing more.
 */
package ballerina.jwt._1_0_1;

import static ballerina.jwt._1_0_1.JwtTestSupport.header;
import static ballerina.jwt._1_0_1.JwtTestSupport.issue;
import static ballerina.jwt._1_0_1.JwtTestSupport.payload;
import static ballerina.jwt._1_0_1.JwtTestSupport.record;
import static ballerina.jwt._1_0_1.JwtTestSupport.str;
import static ballerina.jwt._1_0_1.JwtTestSupport.strand;
import static ballerina.jwt._1_0_1.JwtTestSupport.validate;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JwksValidationTest {
    private HttpServer server;
    /**
     * Counts hits on "/jwks". A fresh instance per test starts each count at zero.
     */
    private final AtomicInteger requests = new AtomicInteger();

    /**
     * Encodes a non-negative integer as unpadded base64url of its unsigned big-endian bytes.
     * `toByteArray` adds a leading zero sign byte when the top bit is set, and that byte is
     * dropped here: 255 gives {0x00, 0xFF}, then {0xFF}, which encodes as "_w".
     */
    private static String base64Url(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes[0] == 0) {
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // Serves the test key's modulus and exponent as the JWK "k1".
    @BeforeEach
    void startServer() throws Exception {
        RSAPublicKey key = (RSAPublicKey) JwtTestSupport.certificate("signer").getPublicKey();
        // Key "k0" comes first and holds a different key, so a validator that ignored the kid and
        // took the first entry would fail the signature check.
        byte[] jwks = ("{\"keys\":[{\"kty\":\"RSA\",\"kid\":\"k0\",\"n\":\"AQAB\",\"e\":\"AQAB\"},"
                + "{\"kty\":\"RSA\",\"kid\":\"k1\",\"n\":\"" + base64Url(key.getModulus()) + "\",\"e\":\""
                + base64Url(key.getPublicExponent()) + "\"}]}").getBytes(StandardCharsets.UTF_8);
        // Port 0 makes the OS choose a free port, and `config` reads the real port back from the
        // server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/jwks", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The body length is declared up front, and closing the exchange ends the response.
            exchange.sendResponseHeaders(200, jwks.length);
            exchange.getResponseBody().write(jwks);
            exchange.close();
        });
        server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    /**
     * Points the validator at this server's key set. The cache entry is set only when one is
     * given, so passing null leaves the field absent.
     */
    private MapValue config(ObjectValue jwksCache) {
        MapValue jwksConfig = record("JwksConfig", "url",
                str("http://127.0.0.1:" + server.getAddress().getPort() + "/jwks"));
        if (jwksCache != null) {
            jwksConfig.put(str("jwksCache"), jwksCache);
        }
        return record("JwtValidatorConfig", "jwksConfig", jwksConfig);
    }

    /**
     * Signs the default payload with the "signer" key under RS256 and puts the given kid in the
     * header.
     */
    private static BString token(String kid) {
        return (BString) issue(header("RS256", kid), payload(), "signer");
    }

    @Test
    void tokenValidatesWithTheKeyOfItsKid() {
        MapValue result = (MapValue) validate(token("k1"), config(null));
        assertEquals(str("john"), result.get(str("sub")));
    }

    @Test
    void unknownKidOrAnotherKeysSignatureIsAnError() {
        // Kid "k9" matches no key in the set.
        assertInstanceOf(ErrorValue.class, validate(token("k9"), config(null)));
        // The header names "k1", but the token was signed with the "other" key, so key lookup
        // succeeds and signature checking fails.
        Object result = validate((BString) issue(header("RS256", "k1"), payload(), "other"), config(null));
        assertInstanceOf(ErrorValue.class, result);
        assertTrue(((ErrorValue) result).getErrorMessage().getValue().contains("signature"));
    }

    @Test
    void failedPreloadPanicsWithAnAuthError() {
        ObjectValue cache = new ballerina.cache._2_0_0.$value$Cache(
                (BObjectType) ballerina.cache._2_0_0.___init.$type$Cache);
        // Runs the cache's initializer with its one argument marked as not supplied, so defaults
        // apply.
        cache.call(strand(), "$init$", new Object[]{null, false});
        MapValue config = config(cache);
        ((MapValue) config.get(str("jwksConfig"))).put(str("url"),
                str("http://127.0.0.1:" + server.getAddress().getPort() + "/missing"));
        // With a cache configured, the constructor fetches the key set at once. A failed fetch is
        // thrown as a panic instead of being returned.
        ErrorValue panic = assertThrows(ErrorValue.class, () -> ValueCreator.getValueCreator("ballerina/jwt:1.0.1")
                .createObjectValue("InboundJwtAuthProvider", null, null, null, new Object[]{config, true}));
        assertTrue(TypeChecker.checkIsType(panic, ballerina.auth._1_0_0.___init.$type$AuthError));
    }

    @Test
    void providerPreloadsTheJwksCacheSoValidationMakesNoFurtherRequest() {
        ObjectValue cache = new ballerina.cache._2_0_0.$value$Cache(
                (BObjectType) ballerina.cache._2_0_0.___init.$type$Cache);
        cache.call(strand(), "$init$", new Object[]{null, false});
        MapValue config = config(cache);
        ObjectValue provider = ValueCreator.getValueCreator("ballerina/jwt:1.0.1").createObjectValue(
                "InboundJwtAuthProvider", null, null, null, new Object[]{config, true});
        // Construction alone made the single request, which filled the cache.
        assertEquals(1, requests.get());

        assertEquals(Boolean.TRUE, provider.call(strand(), "authenticate", new Object[]{token("k1"), true}));
        // The count is still one, so validation took "k1" from the cache.
        assertEquals(1, requests.get());
    }
}
