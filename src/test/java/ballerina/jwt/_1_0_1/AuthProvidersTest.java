/*
 * Tests the module's inbound and outbound JWT auth providers through the Ballerina runtime.
 * Inbound cases sign a token with the test key, call `authenticate`, and read what it stored in
 * the invocation context on the same strand. Outbound cases check that `generateToken` either
 * issues a token or forwards one from the context. Tokens and validator settings come from
 * `JwtTestSupport`, and every test reuses its "signer" key pair.
 */
package ballerina.jwt._1_0_1;

import static ballerina.jwt._1_0_1.JwtTestSupport.keyStoreConfig;
import static ballerina.jwt._1_0_1.JwtTestSupport.payload;
import static ballerina.jwt._1_0_1.JwtTestSupport.record;
import static ballerina.jwt._1_0_1.JwtTestSupport.str;
import static ballerina.jwt._1_0_1.JwtTestSupport.strand;
import static ballerina.jwt._1_0_1.JwtTestSupport.strings;
import static ballerina.jwt._1_0_1.JwtTestSupport.token;
import static ballerina.jwt._1_0_1.JwtTestSupport.validate;
import static ballerina.jwt._1_0_1.JwtTestSupport.validatorConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.auth._1_0_0.invocation_context;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.Test;

class AuthProvidersTest {

    /**
     * Builds a provider object of this module by name. Each constructor argument is followed by a
     * boolean that says whether it was supplied, so a null config is passed as not supplied.
     */
    private static ObjectValue provider(String name, Object config) {
        return ValueCreator.getValueCreator("ballerina/jwt:1.0.1").createObjectValue(name, null, null, null,
                new Object[]{config, config != null});
    }

    /**
     * Wraps one claim in `customClaims`, which the issuer spreads into the top-level token body,
     * and signs the result with the "signer" key.
     */
    private static BString tokenWith(String claim, Object value) {
        MapValue claims = new MapValueImpl<>();
        claims.put(str(claim), value);
        MapValue payload = payload();
        payload.put(str("customClaims"), claims);
        return token("signer", payload);
    }

    /**
     * Fails the test unless `authenticate` returns true. The context is then read from the same
     * strand, because the provider records its result there.
     */
    private static MapValue authenticated(ObjectValue provider, BString token) {
        Strand strand = strand();
        assertEquals(Boolean.TRUE, provider.call(strand, "authenticate", new Object[]{token, true}));
        return invocation_context.getInvocationContext(strand);
    }

    @Test
    void inboundAuthenticatesAJwtAndFillsTheInvocationContext() {
        ObjectValue inbound = provider("InboundJwtAuthProvider", validatorConfig("signer"));
        // The space-separated "scope" claim "read write" is split into scopes, so index 1 holds
        // "write", while the raw claim stays unchanged under "claims".
        MapValue context = authenticated(inbound, tokenWith("scope", str("read write")));
        assertEquals(str("jwt"), context.get(str("scheme")));
        assertEquals(str("john"), context.get(str("userId")));
        ArrayValue scopes = (ArrayValue) context.get(str("scopes"));
        assertEquals(str("write"), scopes.getString(1));
        assertEquals(str("read write"), ((MapValue) context.get(str("claims"))).get(str("scope")));

        // An "scp" claim that is already an array supplies the scopes directly, with both of its
        // two members kept.
        ArrayValue scp = (ArrayValue) authenticated(inbound, tokenWith("scp", strings("a", "b"))).get(str("scopes"));
        assertEquals(2, scp.size());
        assertEquals(str("b"), scp.getString(1));
    }

    @Test
    void inboundRejectsWhatIsNotAValidJwt() {
        ObjectValue inbound = provider("InboundJwtAuthProvider", validatorConfig("signer"));
        // A string that does not parse as a JWT yields false rather than an error.
        assertEquals(Boolean.FALSE, inbound.call(strand(), "authenticate", new Object[]{str("not.a-jwt"), true}));
        // A well-formed token signed with the "other" key fails signature checking against the
        // "signer" certificate, and the validation error is kept as the cause.
        Object result = inbound.call(strand(), "authenticate", new Object[]{token("other", payload()), true});
        assertTrue(TypeChecker.checkIsType(result, ballerina.auth._1_0_0.___init.$type$AuthError));
        assertInstanceOf(ErrorValue.class, ((ErrorValue) result).getCause());
    }

    @Test
    void outboundIssuesATokenForTheConfiguredOrTheContextUser() {
        MapValue config = record("JwtIssuerConfig", "username", str("john"), "issuer", str("example"),
                "audience", strings("a"), "keyStoreConfig", keyStoreConfig("signer"));
        ObjectValue outbound = provider("OutboundJwtAuthProvider", config);
        BString token = (BString) outbound.call(strand(), "generateToken", new Object[0]);
        MapValue payload = (MapValue) validate(token, validatorConfig("signer", "issuer", str("example")));
        assertEquals(str("john"), payload.get(str("sub")));
        // Inspecting an empty map with a configured issuer gives no error and no value.
        assertNull(outbound.call(strand(), "inspect", new Object[]{new MapValueImpl<>(), true}));

        // The map is changed after the provider was built, and the next call no longer finds a
        // username. The subject must then come from the invocation context.
        config.remove(str("username"));
        Strand strand = strand();
        // Arguments again come in value-and-supplied pairs. Only the third field, "alice", is
        // supplied, and the token below shows it becomes the subject.
        invocation_context.setInvocationContext(strand, null, false, null, false, str("alice"), true, null, false,
                null, false);
        BString forAlice = (BString) outbound.call(strand, "generateToken", new Object[0]);
        MapValue alice = (MapValue) validate(forAlice, validatorConfig("signer"));
        assertEquals(str("alice"), alice.get(str("sub")));
    }

    @Test
    void outboundWithoutConfigForwardsTheContextToken() {
        // With no issuer config, the provider issues nothing itself and only forwards a token.
        ObjectValue outbound = provider("OutboundJwtAuthProvider", null);
        Strand strand = strand();
        BString token = token("signer", payload());
        invocation_context.getInvocationContext(strand).put(str("token"), token);
        // Forwarding returns the exact token object stored under "token" in the context.
        assertSame(token, outbound.call(strand, "generateToken", new Object[0]));

        // A fresh strand has no token in its context, so forwarding fails with an AuthError.
        Object missing = outbound.call(strand(), "generateToken", new Object[0]);
        assertTrue(TypeChecker.checkIsType(missing, ballerina.auth._1_0_0.___init.$type$AuthError));
    }
}
