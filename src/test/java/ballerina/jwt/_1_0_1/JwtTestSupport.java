/*
 * Starts the module once for all tests and builds the records, strands and tokens they pass into
 * it. `record` starts the module before any value is made, so every helper that builds records
 * triggers startup on first use. Key store helpers share one password and two PKCS12 files
 * resolved against the working directory. `issue` and `validate` call the module's issuer and
 * validator directly, and each returns either the result or an ErrorValue.
 */
package ballerina.jwt._1_0_1;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.FileInputStream;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;

// Test helpers: starts the module as the launcher does and builds records as the host does.
final class JwtTestSupport {
    /**
     * These relative paths resolve against the current working directory, so tests must run from
     * the project root.
     */
    static final String KEY_STORE = Path.of("src/test/resources/keystore.p12").toAbsolutePath().toString();
    static final String TRUST_STORE = Path.of("src/test/resources/truststore.p12").toAbsolutePath().toString();
    /**
     * Used as the password of both stores and of the private keys.
     */
    static final String PASSWORD = "changeit";

    private JwtTestSupport() {
    }

    /**
     * Synchronized, with a check on `$moduleStarted`, so concurrent first calls still run the init
     * and start functions only once.
     */
    static synchronized void startModule() {
        if (___init.$moduleStarted) {
            return;
        }
        Scheduler scheduler = new Scheduler(false);
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$$moduleInit$, null, null, false), null, BTypes.typeAny, "<init>", null);
        scheduler.start();
        // A panic during init fails the test here, before any record is created.
        assertNull(init.panic);
        FutureValue start = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$$moduleStart$, null, null, false), null, BTypes.typeAny, "start", null);
        scheduler.start();
        assertNull(start.panic);
    }

    static Strand strand() {
        // A new strand with its own invocation context, so values placed on one strand are not
        // seen through another.
        return new Strand("test", null, null, null, null);
    }

    static BString str(String value) {
        return StringUtils.fromString(value);
    }

    static ArrayValue strings(String... values) {
        BString[] members = new BString[values.length];
        for (int i = 0; i < values.length; i++) {
            members[i] = str(values[i]);
        }
        return new ArrayValue(members);
    }

    /**
     * Seconds since the epoch, the unit of JWT time claims.
     */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // A record of this module, made by its value creator, with the given fields set.
    static MapValue record(String name, Object... fields) {
        // Starts the module first so that every record comes from an initialized module.
        startModule();
        MapValue record = ValueCreator.getValueCreator("ballerina/jwt:1.0.1").createRecordValue(name);
        // Fields are name and value pairs, and an odd count throws on the missing value.
        for (int i = 0; i < fields.length; i += 2) {
            record.put(str((String) fields[i]), fields[i + 1]);
        }
        return record;
    }

    static MapValue store(String path) {
        // Typed as the crypto module's KeyStore record.
        MapValue store = new MapValueImpl<>(ballerina.crypto._1_0_0.___init.$type$KeyStore);
        store.put(str("path"), str(path));
        store.put(str("password"), str(PASSWORD));
        return store;
    }

    static MapValue keyStoreConfig(String alias) {
        return record("JwtKeyStoreConfig", "keyStore", store(KEY_STORE), "keyAlias", str(alias),
                "keyPassword", str(PASSWORD));
    }

    static MapValue trustStoreConfig(String alias) {
        return record("JwtTrustStoreConfig", "trustStore", store(TRUST_STORE), "certificateAlias", str(alias));
    }

    static MapValue header(String alg, String kid) {
        MapValue header = record("JwtHeader", "alg", str(alg), "typ", str("JWT"));
        if (kid != null) {
            header.put(str("kid"), str(kid));
        }
        return header;
    }

    // A payload from issuer "example" for john, audience "a" and "b", valid for ten minutes.
    static MapValue payload() {
        return record("JwtPayload", "iss", str("example"), "sub", str("john"), "aud", strings("a", "b"),
                "exp", now() + 600, "nbf", now() - 5, "iat", now());
    }

    static Object issue(MapValue header, MapValue payload, String keyAlias) {
        // A null alias leaves the key store config out and marks it as not supplied. Unsigned
        // tokens and the missing-config error are tested this way.
        MapValue config = keyAlias == null ? null : keyStoreConfig(keyAlias);
        return jwt_issuer.issueJwt(strand(), header, true, payload, true, config, config != null);
    }

    static BString token(String keyAlias, MapValue payload) {
        // RS256 with no kid in the header.
        return (BString) issue(header("RS256", null), payload, keyAlias);
    }

    static MapValue validatorConfig(String certificateAlias, Object... fields) {
        MapValue config = record("JwtValidatorConfig", fields);
        // Set after the given fields, so it replaces any trust store config passed in `fields`.
        config.put(str("trustStoreConfig"), trustStoreConfig(certificateAlias));
        return config;
    }

    static Object validate(BString token, MapValue config) {
        // Returns the payload map when the token is valid, or an ErrorValue otherwise.
        return jwt_validator.validateJwt(strand(), token, true, config, true);
    }

    /**
     * Reloads the key store on every call and returns null when the alias is absent.
     */
    static X509Certificate certificate(String alias) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(KEY_STORE)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return (X509Certificate) store.getCertificate(alias);
    }
}
