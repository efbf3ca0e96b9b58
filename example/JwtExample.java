/*
 * Runs the JWT module end to end from Java. The scheduler first runs the module's init and start
 * functions; main then builds records through the module's ValueCreator and calls the issuer, the
 * validator and both auth provider objects directly on one shared strand. The token issued first
 * carries through every later step: it is decoded, validated and authenticated, and the outbound
 * provider then issues a second token. Each result goes through print, which hands it back
 * unchanged so the caller can test it. The same PKCS12 store serves as key store for signing and
 * as trust store for checking.
 */
import ballerina.auth._1_0_0.invocation_context;
import ballerina.jwt._1_0_1.___init;
import ballerina.jwt._1_0_1.jwt_issuer;
import ballerina.jwt._1_0_1.jwt_validator;
import ballerina.lang_value._1_0_0.value;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;

// Does the host's part: starts the module, then issues, decodes, validates and authenticates a JWT.
// Usage: JwtExample <PKCS12 key store> <password> <key alias> <username>
public class JwtExample {
    /**
     * Shared by every direct call below; each called function reads its cancel flag and resume
     * index before doing any work.
     */
    private static final Strand STRAND = new Strand("example", null, null, null, null);

    public static void main(String[] args) {
        Scheduler scheduler = new Scheduler(false);
        // Module init and start are queued ahead of start() so that the module state exists before
        // any record or object below is created.
        scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$$moduleInit$, null, null, false),
                null, BTypes.typeAny, "<init>", null);
        scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$$moduleStart$, null, null, false),
                null, BTypes.typeAny, "start", null);
        scheduler.start();
        // Creates this module's records and objects by their type names.
        ValueCreator jwt = ValueCreator.getValueCreator("ballerina/jwt:1.0.1");

        MapValue keyStore = new MapValueImpl<>(ballerina.crypto._1_0_0.___init.$type$KeyStore);
        keyStore.put(str("path"), str(args[0]));
        keyStore.put(str("password"), str(args[1]));
        // The key password reuses the store password, args[1].
        MapValue keyStoreConfig = record(jwt, "JwtKeyStoreConfig", "keyStore", keyStore, "keyAlias", str(args[2]),
                "keyPassword", str(args[1]));
        // Seconds, not milliseconds: 5000 ms gives 5, and exp then lies 300 seconds later, at 305.
        long now = System.currentTimeMillis() / 1000;
        MapValue header = record(jwt, "JwtHeader", "alg", str("RS256"), "typ", str("JWT"));
        MapValue payload = record(jwt, "JwtPayload", "iss", str("example"), "sub", str(args[3]),
                "aud", new ArrayValue(new BString[]{str("example")}), "iat", now, "exp", now + 300);

        Object token = print("token", jwt_issuer.issueJwt(STRAND, header, true, payload, true, keyStoreConfig, true));
        // A non-string result is an error that print has already shown, and the run stops because
        // every later step needs the token.
        if (!(token instanceof BString)) {
            return;
        }
        Object decoded = jwt_validator.decodeJwt(STRAND, (BString) token, true);
        // On success the decode gives an array with the header first and the payload second;
        // anything else is printed whole.
        if (decoded instanceof ArrayValue) {
            print("header", ((ArrayValue) decoded).get(0));
            print("payload", ((ArrayValue) decoded).get(1));
        } else {
            print("decoded", decoded);
        }

        // The trust store is the same key store, and the certificate alias is the signing key
        // alias, so validation uses the certificate stored under the alias that signed.
        MapValue trustStoreConfig = record(jwt, "JwtTrustStoreConfig", "trustStore", keyStore,
                "certificateAlias", str(args[2]));
        MapValue validatorConfig = record(jwt, "JwtValidatorConfig", "issuer", str("example"),
                "trustStoreConfig", trustStoreConfig);
        print("validated", jwt_validator.validateJwt(STRAND, (BString) token, true, validatorConfig, true));

        // The constructor arguments are the config and its provided flag, in the value/flag order
        // that the provider's call expects.
        ObjectValue inbound = jwt.createObjectValue("InboundJwtAuthProvider", null, null, null,
                new Object[]{validatorConfig, true});
        // authenticate gives true, gives false for a credential without three dot-separated parts,
        // or gives an error; only true leads to reading the userId.
        Object authenticated = print("authenticated", inbound.call(STRAND, "authenticate", new Object[]{token, true}));
        if (Boolean.TRUE.equals(authenticated)) {
            print("userId", invocation_context.getInvocationContext(STRAND).get(str("userId")));
        }

        // Because an issuer config is set, generateToken issues a fresh token instead of passing
        // on the one in the invocation context.
        MapValue issuerConfig = record(jwt, "JwtIssuerConfig", "username", str(args[3]), "issuer", str("example"),
                "audience", new ArrayValue(new BString[]{str("example")}), "keyStoreConfig", keyStoreConfig);
        ObjectValue outbound = jwt.createObjectValue("OutboundJwtAuthProvider", null, null, null,
                new Object[]{issuerConfig, true});
        print("outbound token", outbound.call(STRAND, "generateToken", new Object[0]));
    }

    private static BString str(String text) {
        return StringUtils.fromString(text);
    }

    /**
     * Builds a named record from alternating names and values: ("alg", "RS256", "typ", "JWT")
     * stores alg at i=0 and typ at i=2. An odd count fails on fields[i + 1].
     */
    private static MapValue record(ValueCreator creator, String name, Object... fields) {
        MapValue record = creator.createRecordValue(name);
        for (int i = 0; i < fields.length; i += 2) {
            record.put(str((String) fields[i]), fields[i + 1]);
        }
        return record;
    }

    // Prints a result on its own line: maps as JSON, errors with their cause.
    private static Object print(String label, Object result) {
        if (result instanceof ErrorValue) {
            ErrorValue error = (ErrorValue) result;
            // The cause's message is added in brackets only when the error has a cause.
            ErrorValue cause = error.getCause();
            System.out.println(label + ": error: " + error.getErrorMessage()
                    + (cause == null ? "" : " (" + cause.getErrorMessage() + ")"));
        } else if (result instanceof MapValue) {
            System.out.println(label + ": " + value.toJsonString(STRAND, result, true));
        } else {
            System.out.println(label + ": " + result);
        }
        return result;
    }
}
