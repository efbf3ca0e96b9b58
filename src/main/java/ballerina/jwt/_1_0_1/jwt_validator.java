/*
 * Decodes a JWT into its header and payload records, and validates it: issuer, audience, exp and nbf,
 * then the RS256/RS384/RS512 signature with the public key of a trust store certificate or of a JWK
 * fetched from a JWKS endpoint. Validated tokens are kept in the config's jwtCache until they expire.
 * Written as resumable strand code: state is set before each call that may yield, and a yield saves
 * the locals in a frame that the next entry pops.
 */
package ballerina.jwt._1_0_1;

import ballerina.crypto._1_0_0.crypto;
import ballerina.encoding._1_0_1.encoding;
import ballerina.http._1_0_0.$value$Client;
import ballerina.lang_string._1_1_0.string;
import ballerina.lang_value._1_0_0.value;
import ballerina.stringutils._0_5_0.natives;
import ballerina.time._1_0_0.timelib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.JSONUtils;
import org.ballerinalang.jvm.MathUtils;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;

public class jwt_validator {

    /**
     * Keys shared by the header and payload code; each is built once, so every lookup in
     * parseHeader, parsePayload and the validators reuses the same BString instead of allocating
     * one per call.
     */
    private static final BString ALG = new BmpStringValue("alg");
    private static final BString TYP = new BmpStringValue("typ");
    private static final BString CTY = new BmpStringValue("cty");
    private static final BString KID = new BmpStringValue("kid");
    private static final BString ISS = new BmpStringValue("iss");
    private static final BString AUD = new BmpStringValue("aud");
    private static final BString EXP = new BmpStringValue("exp");
    private static final BString NBF = new BmpStringValue("nbf");
    /**
     * Name of the payload member that collects every claim the JwtPayload record type does not
     * declare, and also any claim that is itself named customClaims.
     */
    private static final BString CUSTOM_CLAIMS = new BmpStringValue("customClaims");
    /**
     * Member holding the instant in the records from timelib.currentTime and in a certificate's
     * notBefore and notAfter; the exp and nbf checks divide it by 1000 to compare in seconds.
     */
    private static final BString TIME = new BmpStringValue("time");
    /**
     * Joins the encoded header part and payload part into the signing input that verifySignature
     * hashes.
     */
    private static final BString DOT = new BmpStringValue(".");

    /**
     * Returns the JwtPayload record when every check passes, an Error at the first failed check,
     * or, after a yield, whatever result holds with this call's frame pushed on the strand. The
     * order is cache lookup, decoding, claim checks, signature, then caching. Each case number is
     * the step a resume re-enters, and the cases fall through into one another.
     */
    public static Object validateJwt(Strand strand, BString jwtToken, boolean jwtTokenProvided, MapValue config,
                                     boolean configProvided) {
        // A cancelled strand throws here before any frame is popped or any state changes, whether
        // this is a first call or a resume.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The locals start as null so the frame save at the end can store every one of them,
        // whichever step the yield came from.
        ObjectValue jwtCache = null;
        Object cached = null;
        Object decoded = null;
        ArrayValue headerAndPayload = null;
        MapValue header = null;
        MapValue payload = null;
        Object failure = null;
        Object cacheResult = null;
        Object result = null;
        int state = 0;
        // resume a suspended call from its saved frame
        if (strand.resumeIndex > 0) {
            // Frames are pushed callee first and caller last, so on a resume this method's own
            // frame is on top. The pre-decrement pops it and leaves the callee's frame beneath it
            // for the callee to pop when it is called again.
            validateJwtFrame frame = (validateJwtFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jwtToken = frame._1;
            jwtTokenProvided = frame._syn0;
            config = frame._2;
            configProvided = frame._syn1;
            jwtCache = frame._3;
            cached = frame._8;
            headerAndPayload = frame._18;
            decoded = frame._20;
            header = frame._36;
            payload = frame._41;
            failure = frame._47;
            cacheResult = frame._48;
            state = frame.state;
        }
        // Both configs are read from config on every entry rather than saved in the frame; config
        // is restored before these lines, so a resume gets the same maps again.
        MapValue jwksConfig = (MapValue) config.get(new BmpStringValue("jwksConfig"));
        MapValue trustStoreConfig = (MapValue) config.get(new BmpStringValue("trustStoreConfig"));
        // Breaking out of L0 goes to the frame save. Every return inside it ends the call without
        // pushing a frame.
        L0:
        {
            // Each case sets state before the call it guards. A resume therefore repeats exactly
            // the call that yielded, using the locals restored from the frame.
            switch (state) {
                case 0:
                case 1:
                    // a cached token that has not expired is valid as it is
                    jwtCache = (ObjectValue) config.get(new BmpStringValue("jwtCache"));
                    // state is set only after jwtCache is read, so a resume at state 1 reads
                    // jwtCache from config again before calling validateFromCache.
                    state = 1;
                    cached = validateFromCache(strand, jwtCache, true, jwtToken, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    // A non-nil value is the stored payload of a token seen before that has not
                    // expired. It is returned at once, and the claim and signature checks are
                    // skipped.
                    if (cached != null) {
                        return cached;
                    }
                case 2:
                    state = 2;
                    decoded = decodeJwt(strand, jwtToken, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    // Decoding errors, such as a token that does not have three parts or bad
                    // base64url, are returned unchanged as the result of the whole validation.
                    if (decoded instanceof ErrorValue) {
                        return decoded;
                    }
                    headerAndPayload = (ArrayValue) decoded;
                    // decodeJwt builds its tuple as [header, payload], so index 0 is the JwtHeader
                    // and index 1 is the JwtPayload.
                    header = (MapValue) headerAndPayload.get(0);
                    payload = (MapValue) headerAndPayload.get(1);
                case 3:
                    state = 3;
                    failure = validateJwtRecords(strand, payload, true, config, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    // A non-nil failure is the Error describing the first issuer, audience, exp or
                    // nbf check that failed.
                    if (failure != null) {
                        return failure;
                    }
                case 4:
                    // the signature: by the JWKS endpoint, else by the trust store certificate; one of them is needed
                    state = 4;
                    // When both configs are present, JWKS wins: the trust store is then used
                    // neither for the certificate check nor for the signature.
                    if (jwksConfig != null) {
                        failure = validateSignatureByJwks(strand, jwtToken, true, header, true, jwksConfig, true);
                    } else if (trustStoreConfig != null) {
                        // With a trust store, this step only checks that the certificate is within
                        // its validity window. The signature is checked against the certificate's
                        // key in case 5.
                        failure = validateCertificate(strand, trustStoreConfig, true);
                    } else {
                        // With neither config, the token's signature cannot be checked, so
                        // validation fails instead of accepting an unsigned result.
                        failure = jwt_errors.prepareError(strand, new BmpStringValue(
                                "JWT validation failed: no trust store or JWKS config to check the signature."),
                                true, null, false);
                    }
                    if (strand.isYielded()) {
                        break L0;
                    }
                    if (failure != null) {
                        return failure;
                    }
                case 5:
                    state = 5;
                    // This condition repeats the branch choice of case 4, so only the trust store
                    // path verifies here. The JWKS path has already verified its signature inside
                    // validateSignatureByJwks.
                    if (jwksConfig == null && trustStoreConfig != null) {
                        failure = validateSignatureByTrustStore(strand, jwtToken, true, header, true, trustStoreConfig, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        if (failure != null) {
                            return failure;
                        }
                    }
                case 6:
                    state = 6;
                    // cacheResult is never inspected. The payload is returned whether or not the
                    // put succeeded.
                    cacheResult = addToCache(strand, jwtCache, true, jwtToken, true, payload, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    result = payload;
                    return result;
                // The saves in this method only store states 1 to 6, so this branch only guards
                // against a frame that does not match the switch; it goes to the frame save with
                // result as it stands.
                default:
                    break L0;
            }
        }
        // suspend: keep the state for the next resume
        validateJwtFrame frame = new validateJwtFrame();
        frame._0 = result;
        frame._1 = jwtToken;
        frame._syn0 = jwtTokenProvided;
        frame._2 = config;
        frame._syn1 = configProvided;
        frame._3 = jwtCache;
        frame._8 = cached;
        frame._18 = headerAndPayload;
        frame._20 = decoded;
        frame._36 = header;
        frame._41 = payload;
        frame._47 = failure;
        frame._48 = cacheResult;
        frame.state = state;
        // The push goes at resumeIndex, above the frame the yielding callee pushed, which keeps
        // the caller-on-top order that the pop at entry relies on.
        strand.frames[strand.resumeIndex++] = frame;
        // result is usually null here. Callers check strand.isYielded before they use the value.
        return result;
    }

    // [JwtHeader, JwtPayload], or an Error for a token that is not 3 parts, bad base64url or bad JSON
    public static Object decodeJwt(Strand strand, BString jwt, boolean jwtProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object components = null;
        ArrayValue parts = null;
        Object headerJson = null;
        MapValue header = null;
        Object payloadJson = null;
        Object result = null;
        int state = 0;
        // resume a suspended call from its saved frame
        if (strand.resumeIndex > 0) {
            decodeJwtFrame frame = (decodeJwtFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jwt = frame._1;
            jwtProvided = frame._syn0;
            parts = frame._2;
            components = frame._4;
            header = frame._21;
            headerJson = frame._22;
            payloadJson = frame._42;
            state = frame.state;
        }
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // Splits on dots and checks that there are exactly three parts. For example,
                    // "h.p" gives an Error and "h.p.s" gives ["h","p","s"].
                    components = getJwtComponents(strand, jwt, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    if (components instanceof ErrorValue) {
                        return components;
                    }
                    parts = (ArrayValue) components;
                case 2:
                    state = 2;
                    // Only the header part is decoded here; the signature part is left for
                    // verifySignature.
                    headerJson = getJwtHeader(strand, parts.getString(0), true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    if (headerJson instanceof ErrorValue) {
                        return headerJson;
                    }
                    // parseHeader has no call that can yield, so no yield check follows it. On a
                    // resume at state 3 or later, header comes from the frame and this line is not
                    // run again.
                    header = parseHeader(strand, (MapValue) headerJson, true);
                case 3:
                    state = 3;
                    // Index 1 is the payload part, which goes through the same base64url, UTF-8
                    // and JSON steps as the header.
                    payloadJson = getJwtPayload(strand, parts.getString(1), true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    if (payloadJson instanceof ErrorValue) {
                        return payloadJson;
                    }
                case 4:
                    state = 4;
                    // payload is local to case 4 and is not in the frame, so a resume at state 4
                    // calls parsePayload again on the payloadJson restored from the frame.
                    Object payload = parsePayload(strand, (MapValue) payloadJson, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    if (payload instanceof ErrorValue) {
                        return payload;
                    }
                    // A two-member tuple typed [JwtHeader, JwtPayload]; validateJwt reads it by
                    // position.
                    result = new ArrayValue(new BTupleType(new BType[]{___init.$type$JwtHeader, ___init.$type$JwtPayload}),
                            new Object[]{header, payload});
                    return result;
                default:
                    break L0;
            }
        }
        // suspend: keep the state for the next resume
        decodeJwtFrame frame = new decodeJwtFrame();
        frame._0 = result;
        frame._1 = jwt;
        frame._syn0 = jwtProvided;
        frame._2 = parts;
        frame._4 = components;
        frame._21 = header;
        frame._22 = headerJson;
        frame._42 = payloadJson;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // the 3 dot-separated parts as string[], or an Error
    public static Object getJwtComponents(Strand strand, BString jwtToken, boolean jwtTokenProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue parts = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getJwtComponentsFrame frame = (getJwtComponentsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jwtToken = frame._1;
            jwtTokenProvided = frame._syn0;
            parts = frame._2;
            state = frame.state;
        }
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // split takes a regular expression, so the dot is escaped. An unescaped "."
                    // would match every character instead of the separators.
                    parts = natives.split(strand, jwtToken, true, new BmpStringValue("\\."), true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    // A count of exactly three is required, so a token such as "a.b.c.d" is
                    // rejected as well as one with too few parts.
                    if (parts.size() == 3) {
                        result = parts;
                        return result;
                    }
                // Reached by falling through when the count is not three, or on a resume after
                // prepareError yielded; the message is rebuilt the same way either way.
                case 2:
                    state = 2;
                    result = jwt_errors.prepareError(strand,
                            new BmpStringValue("Invalid JWT: not a valid JWT, it must have 3 parts separated by '.'."),
                            true, null, false);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    return result;
                default:
                    break L0;
            }
        }
        getJwtComponentsFrame frame = new getJwtComponentsFrame();
        frame._0 = result;
        frame._1 = jwtToken;
        frame._syn0 = jwtTokenProvided;
        frame._2 = parts;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // base64url -> UTF-8 text -> JSON object (map<json>), or an Error
    public static Object getJwtHeader(Strand strand, BString encodedHeader, boolean encodedHeaderProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object decoded = null;
        Object text = null;
        Object json = null;
        Object cause = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getJwtHeaderFrame frame = (getJwtHeaderFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            encodedHeader = frame._1;
            encodedHeaderProvided = frame._syn0;
            decoded = frame._2;
            text = frame._5;
            json = frame._8;
            cause = frame._29;
            state = frame.state;
        }
        L0:
        {
            // Breaking out of fail runs the shared error step after the switch. cause holds the
            // lower-level Error, or null when the JSON parsed but was not an object.
            fail:
            {
                switch (state) {
                    case 0:
                    case 1:
                        state = 1;
                        // Turns the base64url text into bytes; characters outside the base64url
                        // alphabet give an Error.
                        decoded = encoding.decodeBase64Url(strand, encodedHeader, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        if (decoded instanceof ErrorValue) {
                            cause = decoded;
                            break fail;
                        }
                    case 2:
                        state = 2;
                        // Reads the bytes as UTF-8 text; invalid byte sequences give an Error,
                        // which becomes the cause.
                        text = string.fromBytes(strand, (ArrayValue) decoded, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        if (text instanceof ErrorValue) {
                            cause = text;
                            break fail;
                        }
                    case 3:
                        state = 3;
                        json = value.fromJsonString(strand, (BString) text, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        if (json instanceof ErrorValue) {
                            cause = json;
                            break fail;
                        }
                        // Valid JSON that is not an object fails this check. For example, "[1,2]"
                        // or "\"x\"" parses but is not a map<json>.
                        if (TypeChecker.checkIsType(json, new BMapType(BTypes.typeJSON, false))) {
                            result = json;
                            return result;
                        }
                        // A non-object leaves cause null, which selects the "not a JSON object"
                        // message in the error step.
                        break fail;
                    // A resume after prepareError yielded lands here and goes straight to the
                    // error step, which calls prepareError again with the cause restored from the
                    // frame.
                    case 4:
                        break fail;
                    default:
                        break L0;
                }
            }
            // state 4 is set before prepareError so that a yield inside it resumes into case 4 and
            // not into the decoding steps.
            state = 4;
            // Any decode, UTF-8 or JSON failure selects the first message and a parsed non-object
            // selects the second; the underlying error is passed through as the cause.
            result = jwt_errors.prepareError(strand, new BmpStringValue(cause != null ? "Failed to decode the JWT header."
                    : "Invalid JWT header: not a JSON object."), true, cause, true);
            // The method returns only when prepareError finished; otherwise control falls out of
            // L0 to the frame save.
            if (!strand.isYielded()) {
                return result;
            }
        }
        getJwtHeaderFrame frame = new getJwtHeaderFrame();
        frame._0 = result;
        frame._1 = encodedHeader;
        frame._syn0 = encodedHeaderProvided;
        frame._2 = decoded;
        frame._5 = text;
        frame._8 = json;
        frame._29 = cause;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // as getJwtHeader, for the payload part
    public static Object getJwtPayload(Strand strand, BString encodedPayload, boolean encodedPayloadProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object decoded = null;
        Object text = null;
        Object json = null;
        Object cause = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getJwtPayloadFrame frame = (getJwtPayloadFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            encodedPayload = frame._1;
            encodedPayloadProvided = frame._syn0;
            decoded = frame._2;
            text = frame._5;
            json = frame._8;
            cause = frame._29;
            state = frame.state;
        }
        L0:
        {
            fail:
            {
                switch (state) {
                    case 0:
                    case 1:
                        state = 1;
                        // The payload part is decoded on its own; verifySignature later signs over
                        // the encoded text, not over these decoded bytes.
                        decoded = encoding.decodeBase64Url(strand, encodedPayload, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        if (decoded instanceof ErrorValue) {
                            cause = decoded;
                            break fail;
                        }
                    case 2:
                        state = 2;
                        text = string.fromBytes(strand, (ArrayValue) decoded, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        if (text instanceof ErrorValue) {
                            cause = text;
                            break fail;
                        }
                    case 3:
                        state = 3;
                        json = value.fromJsonString(strand, (BString) text, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        if (json instanceof ErrorValue) {
                            cause = json;
                            break fail;
                        }
                        // A JSON object is the only accepted shape, because parsePayload reads the
                        // value as a map of claims.
                        if (TypeChecker.checkIsType(json, new BMapType(BTypes.typeJSON, false))) {
                            result = json;
                            return result;
                        }
                        break fail;
                    case 4:
                        break fail;
                    default:
                        break L0;
                }
            }
            // Both the failure path and a resume at state 4 enter here; the restored cause selects
            // the same message as before the yield.
            state = 4;
            result = jwt_errors.prepareError(strand, new BmpStringValue(cause != null ? "Failed to decode the JWT payload."
                    : "Invalid JWT payload: not a JSON object."), true, cause, true);
            if (!strand.isYielded()) {
                return result;
            }
        }
        getJwtPayloadFrame frame = new getJwtPayloadFrame();
        frame._0 = result;
        frame._1 = encodedPayload;
        frame._syn0 = encodedPayloadProvided;
        frame._2 = decoded;
        frame._5 = text;
        frame._8 = json;
        frame._29 = cause;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // the signature bytes, or an Error
    public static Object getJwtSignature(Strand strand, BString encodedSignature, boolean encodedSignatureProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object decoded = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getJwtSignatureFrame frame = (getJwtSignatureFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            encodedSignature = frame._1;
            encodedSignatureProvided = frame._syn0;
            decoded = frame._2;
            state = frame.state;
        }
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // The signature stays binary: unlike the header and payload, there is no UTF-8
                    // or JSON step after decoding.
                    decoded = encoding.decodeBase64Url(strand, encodedSignature, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    // The decoded byte array is the result. Only a decode Error falls through into
                    // case 2.
                    if (!(decoded instanceof ErrorValue)) {
                        result = decoded;
                        return result;
                    }
                case 2:
                    state = 2;
                    // The base64url Error is passed on as the cause of the JWT error.
                    result = jwt_errors.prepareError(strand, new BmpStringValue("Failed to decode the JWT signature."),
                            true, decoded, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    return result;
                default:
                    break L0;
            }
        }
        getJwtSignatureFrame frame = new getJwtSignatureFrame();
        frame._0 = result;
        frame._1 = encodedSignature;
        frame._syn0 = encodedSignatureProvided;
        frame._2 = decoded;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // JwtHeader from the string members alg, typ, cty and kid
    public static MapValue parseHeader(Strand strand, MapValue jwtHeaderJson, boolean jwtHeaderJsonProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // nothing here yields: a saved frame holds the finished record
        if (strand.resumeIndex > 0) {
            return ((parseHeaderFrame) strand.frames[--strand.resumeIndex])._0;
        }
        List<MappingInitialValueEntry> entries = new ArrayList<>();
        // Only these four keys are copied; any other header member is dropped from the JwtHeader
        // record.
        for (BString key : new BString[]{ALG, TYP, CTY, KID}) {
            Object member = jwtHeaderJson.get(key);
            // A non-string value is skipped without an error. For example, {"alg":"RS256","kid":7}
            // gives a header with alg only, and the JWKS path then fails for lack of a kid.
            if (TypeChecker.checkIsType(member, BTypes.typeString)) {
                entries.add(new MappingInitialValueEntry.KeyValueEntry(key, member));
            }
        }
        // The entries are applied through the JwtHeader typedesc, so the result is a JwtHeader
        // record and not a plain map.
        return (MapValue) new $typedesc$JwtHeader(___init.$type$JwtHeader, new MapValue[0])
                .instantiate(strand, entries.toArray(new MappingInitialValueEntry[0]));
    }

    // JwtPayload from the registered claims; every other claim goes to customClaims. Error for a claim of the wrong type
    public static Object parsePayload(Strand strand, MapValue jwtPayloadJson, boolean jwtPayloadJsonProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue payload = null;
        Object aud = null;
        BString message = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            parsePayloadFrame frame = (parsePayloadFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jwtPayloadJson = frame._1;
            jwtPayloadJsonProvided = frame._syn0;
            payload = frame._2;
            aud = frame._22;
            message = frame._25;
            state = frame.state;
        }
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    // aud is read before the loop. A JSON array aud is turned into a string[] so
                    // that it can match a string or string[] field type, whereas a json[] value
                    // would not.
                    aud = jwtPayloadJson.get(AUD);
                    if (aud instanceof ArrayValue) {
                        aud = convertToStringArray(strand, aud, true);
                    }
                    // An empty JwtPayload record is filled one claim at a time in the loop below.
                    payload = (MapValue) new $typedesc$JwtPayload(___init.$type$JwtPayload, new MapValue[0])
                            .instantiate(strand, new MappingInitialValueEntry[0]);
                    // Collects the undeclared claims as a map<json>; it is attached only if it
                    // ends up non-empty.
                    MapValue customClaims = new MapValueImpl(new BMapType(BTypes.typeJSON, false));
                    // The loop stops at the first claim whose value does not fit its field, so
                    // later claims are not checked once an error is found.
                    for (Object key : jwtPayloadJson.getKeys()) {
                        // For the aud key, the converted value replaces the raw JSON array; every
                        // other key keeps its value as parsed.
                        Object claim = key.equals(AUD) ? aud : jwtPayloadJson.get(key);
                        // Looks up the field of the JwtPayload record type whose name matches the
                        // claim key; null means the record does not declare it.
                        BField field = ((BRecordType) ___init.$type$JwtPayload).getFields()
                                .get(((BString) key).getValue());
                        // A payload member literally named customClaims is also put here, so it
                        // ends up nested as customClaims.customClaims instead of replacing the
                        // map.
                        if (field == null || key.equals(CUSTOM_CLAIMS)) {
                            customClaims.put(key, claim);
                        } else if (TypeChecker.checkIsType(claim, field.getFieldType())) {
                            payload.put(key, claim);
                        } else {
                            message = new BmpStringValue("Invalid JWT payload: the '" + key + "' claim has an invalid type.");
                            break;
                        }
                    }
                    if (message == null) {
                        // A payload that has only declared claims gets no customClaims member at
                        // all.
                        if (!customClaims.isEmpty()) {
                            payload.put(CUSTOM_CLAIMS, customClaims);
                        }
                        result = payload;
                        return result;
                    }
                // Reached only when message was set, or on a resume after prepareError yielded, in
                // which case message is restored from the frame.
                case 2:
                    state = 2;
                    result = jwt_errors.prepareError(strand, message, true, null, false);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    return result;
                default:
                    break L0;
            }
        }
        parsePayloadFrame frame = new parsePayloadFrame();
        frame._0 = result;
        frame._1 = jwtPayloadJson;
        frame._syn0 = jwtPayloadJsonProvided;
        frame._2 = payload;
        frame._22 = aud;
        frame._25 = message;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // json[] -> string[]; members that are not strings are taken by their string form
    public static Object convertToStringArray(Strand strand, Object jwtPayloadJson, boolean jwtPayloadJsonProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // nothing here yields: a saved frame holds the finished array
        if (strand.resumeIndex > 0) {
            return ((convertToStringArrayFrame) strand.frames[--strand.resumeIndex])._0;
        }
        ArrayValue array = (ArrayValue) jwtPayloadJson;
        // The long size is cast to int to size the Java array.
        BString[] strings = new BString[(int) array.size()];
        for (int i = 0; i < strings.length; i++) {
            Object member = array.get(i);
            // Values that are not strings become their String.valueOf text. For example, ["a", 5]
            // becomes ["a","5"], and a JSON null member becomes "null".
            strings[i] = member instanceof BString ? (BString) member : StringUtils.fromString(String.valueOf(member));
        }
        // The array is built from BString[], so its element type is string, which lets it pass the
        // string[] check in parsePayload.
        return new ArrayValue(strings);
    }

    // issuer, audience (each when configured), then exp and nbf (each when present); nil or an Error
    public static Object validateJwtRecords(Strand strand, MapValue jwtPayload, boolean jwtPayloadProvided,
                                            MapValue config, boolean configProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        // valid starts true, so a payload without exp reaches the nbf step without an expiry
        // error.
        boolean valid = true;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Indices 0 to 4 are read in the same order the save at the end wrote them: state,
            // payload, config, result, valid.
            Object[] frame = restore(strand);
            state = (int) frame[0];
            jwtPayload = (MapValue) frame[1];
            config = (MapValue) frame[2];
            result = frame[3];
            valid = (boolean) frame[4];
        }
        // issuer, audience and the clock skew are read from config again on each entry and are not
        // kept in the frame.
        BString issuer = (BString) config.get(new BmpStringValue("issuer"));
        Object audience = config.get(new BmpStringValue("audience"));
        // The skew widens both time checks. With a skew of 60, a token stays valid 60 seconds past
        // exp and is accepted 60 seconds before nbf.
        long clockSkew = TypeChecker.anyToInt(config.get(new BmpStringValue("clockSkewInSeconds")));
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // When config has no issuer, the check is skipped and any iss claim is
                    // accepted.
                    if (issuer != null) {
                        result = validateIssuer(strand, jwtPayload, true, issuer, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        if (result != null) {
                            return result;
                        }
                    }
                case 2:
                    state = 2;
                    // audience may be a string or a string[]; validateAudience flattens both sides
                    // before comparing.
                    if (audience != null) {
                        result = validateAudience(strand, jwtPayload, true, audience, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        if (result != null) {
                            return result;
                        }
                    }
                case 3:
                    state = 3;
                    // exp is checked only when present; anyToInt turns the claim into seconds to
                    // compare with the clock.
                    if (jwtPayload.get(EXP) != null) {
                        valid = validateExpirationTime(strand, TypeChecker.anyToInt(jwtPayload.get(EXP)), true, clockSkew, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                    }
                case 4:
                    state = 4;
                    // On a resume at state 4, valid comes from the frame, so the expiry result
                    // computed before the yield is kept.
                    if (!valid) {
                        result = jwt_errors.prepareError(strand,
                                new BmpStringValue("JWT validation failed: the token has expired."), true, null, false);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        return result;
                    }
                case 5:
                    state = 5;
                    // nbf is checked only after exp passed, and valid is reused for its result; a
                    // missing nbf leaves valid true.
                    if (jwtPayload.get(NBF) != null) {
                        valid = validateNotBeforeTime(strand, TypeChecker.anyToInt(jwtPayload.get(NBF)), true, clockSkew, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                    }
                case 6:
                    state = 6;
                    if (!valid) {
                        result = jwt_errors.prepareError(strand,
                                new BmpStringValue("JWT validation failed: the token is not valid yet (nbf)."), true, null,
                                false);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        return result;
                    }
                    // Nil tells validateJwt that every configured and present claim check passed.
                    return null;
                default:
                    break L0;
            }
        }
        // The argument order sets the indices that the restore at entry reads; changing one
        // requires changing the other.
        save(strand, state, jwtPayload, config, result, valid);
        return result;
    }

    // nil when the payload's iss equals the configured issuer, else an Error
    public static Object validateIssuer(Strand strand, MapValue jwtPayload, boolean jwtPayloadProvided, BString issuer,
                                        boolean issuerProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object iss = null;
        BString message = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            validateIssuerFrame frame = (validateIssuerFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jwtPayload = frame._1;
            jwtPayloadProvided = frame._syn0;
            issuer = frame._2;
            issuerProvided = frame._syn1;
            iss = frame._3;
            message = frame._6;
            state = frame.state;
        }
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    // The claim is read as it stands; parsePayload has already type-checked iss
                    // against its record field.
                    iss = jwtPayload.get(ISS);
                    if (iss == null) {
                        message = new BmpStringValue("JWT validation failed: the token has no issuer.");
                    } else if (!issuer.equals(iss)) {
                        // The rejected issuer value is put into the message to help with
                        // diagnosis.
                        message = new BmpStringValue("JWT validation failed: invalid issuer '" + iss + "'.");
                    } else {
                        return null;
                    }
                // Reached only when one of the two messages was set above, or on a resume with
                // message restored from the frame.
                case 2:
                    state = 2;
                    result = jwt_errors.prepareError(strand, message, true, null, false);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    return result;
                default:
                    break L0;
            }
        }
        validateIssuerFrame frame = new validateIssuerFrame();
        frame._0 = result;
        frame._1 = jwtPayload;
        frame._syn0 = jwtPayloadProvided;
        frame._2 = issuer;
        frame._syn1 = issuerProvided;
        frame._3 = iss;
        frame._6 = message;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // nil when the payload's aud and the configured audience (each a string or string[]) share a value, else an Error
    public static Object validateAudience(Strand strand, MapValue jwtPayload, boolean jwtPayloadProvided, Object audience,
                                          boolean audienceProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object aud = null;
        BString message = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            validateAudienceFrame frame = (validateAudienceFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jwtPayload = frame._1;
            jwtPayloadProvided = frame._syn0;
            audience = frame._2;
            audienceProvided = frame._syn1;
            aud = frame._3;
            message = frame._6;
            state = frame.state;
        }
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    // aud comes from the JwtPayload, where parsePayload has already turned a JSON
                    // array into a string[].
                    aud = jwtPayload.get(AUD);
                    if (aud == null) {
                        message = new BmpStringValue("JWT validation failed: the token has no audience.");
                    } else if (Collections.disjoint(members(aud), members(audience))) {
                        message = new BmpStringValue("JWT validation failed: invalid audience.");
                    } else {
                        return null;
                    }
                case 2:
                    state = 2;
                    result = jwt_errors.prepareError(strand, message, true, null, false);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    return result;
                default:
                    break L0;
            }
        }
        validateAudienceFrame frame = new validateAudienceFrame();
        frame._0 = result;
        frame._1 = jwtPayload;
        frame._syn0 = jwtPayloadProvided;
        frame._2 = audience;
        frame._syn1 = audienceProvided;
        frame._3 = aud;
        frame._6 = message;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // true while now (seconds) < exp + clock skew
    public static boolean validateExpirationTime(Strand strand, long expTime, boolean expTimeProvided, long clockSkew,
                                                 boolean clockSkewProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue time = null;
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            validateExpirationTimeFrame frame = (validateExpirationTimeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            expTime = frame._1;
            expTimeProvided = frame._syn0;
            clockSkew = frame._2;
            clockSkewProvided = frame._syn1;
            time = frame._10;
            state = frame.state;
        }
        // This method saves only state 1, so a resume always repeats the clock read.
        if (state <= 1) {
            state = 1;
            time = timelib.currentTime(strand);
            if (!strand.isYielded()) {
                // MathUtils.divide on longs drops the milliseconds. For example, a time of
                // 1,700,000,000,999 gives 1,700,000,000; with exp 1,699,999,990 and skew 10 the
                // sum is also 1,700,000,000, the check is not strictly less, and the token counts
                // as expired.
                result = MathUtils.divide(TypeChecker.anyToInt(time.get(TIME)), 1000) < expTime + clockSkew;
                return result;
            }
        }
        // On a yield, result is still false; callers check isYielded before they act on it.
        validateExpirationTimeFrame frame = new validateExpirationTimeFrame();
        frame._0 = result;
        frame._1 = expTime;
        frame._syn0 = expTimeProvided;
        frame._2 = clockSkew;
        frame._syn1 = clockSkewProvided;
        frame._10 = time;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // true once now (seconds) >= nbf - clock skew
    public static boolean validateNotBeforeTime(Strand strand, long nbf, boolean nbfProvided, long clockSkew,
                                                boolean clockSkewProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            Object[] frame = restore(strand);
            state = (int) frame[0];
            nbf = (long) frame[1];
            clockSkew = (long) frame[2];
        }
        if (state <= 1) {
            state = 1;
            MapValue time = timelib.currentTime(strand);
            if (!strand.isYielded()) {
                // Inclusive at the boundary. For example, with now at 1,000 s, nbf 1,005 and skew
                // 5, the limit is 1,000, 1,000 >= 1,000 holds, and the token is accepted.
                return MathUtils.divide(TypeChecker.anyToInt(time.get(TIME)), 1000) >= nbf - clockSkew;
            }
        }
        // Saves state, nbf and clockSkew in the order the restore above reads them; false is
        // returned while the call is suspended.
        save(strand, state, nbf, clockSkew);
        return false;
    }

    // nil when the trust store certificate is valid now (notBefore..notAfter), else an Error
    public static Object validateCertificate(Strand strand, MapValue trustStoreConfig, boolean trustStoreConfigProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object publicKey = null;
        MapValue certificate = null;
        MapValue time = null;
        long notBefore = 0;
        long notAfter = 0;
        long now = 0;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            validateCertificateFrame frame = (validateCertificateFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            trustStoreConfig = frame._1;
            trustStoreConfigProvided = frame._syn0;
            publicKey = frame._2;
            time = frame._4;
            notBefore = frame._29;
            certificate = frame._32;
            notAfter = frame._36;
            now = frame._19;
            state = frame.state;
        }
        // The alias is read again on every entry and is used both for the key lookup and in the
        // error messages.
        BString alias = (BString) trustStoreConfig.get(new BmpStringValue("certificateAlias"));
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // Reads the certificate stored under the alias in the trust store. The result
                    // is a map whose certificate member carries the validity window read below.
                    publicKey = crypto.decodePublicKey(strand, (MapValue) trustStoreConfig.get(new BmpStringValue("trustStore")),
                            true, alias, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                case 2:
                    state = 2;
                    if (publicKey instanceof ErrorValue) {
                        result = jwt_errors.prepareError(strand, new BmpStringValue(
                                "JWT validation failed: failed to read the public key of the certificate '" + alias + "'."),
                                true, publicKey, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        return result;
                    }
                    // notBefore and notAfter are time records; only their time members are kept,
                    // as long values, so the frame can hold them.
                    certificate = (MapValue) ((MapValue) publicKey).get(new BmpStringValue("certificate"));
                    notBefore = TypeChecker.anyToInt(((MapValue) certificate.get(new BmpStringValue("notBefore"))).get(TIME));
                    notAfter = TypeChecker.anyToInt(((MapValue) certificate.get(new BmpStringValue("notAfter"))).get(TIME));
                case 3:
                    state = 3;
                    time = timelib.currentTime(strand);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    // now is not divided by 1000 here, because it is compared with the
                    // certificate's own time values, which come in the same unit.
                    now = TypeChecker.anyToInt(time.get(TIME));
                    // Both ends are inclusive: a current time equal to notAfter still passes, and
                    // one unit later fails.
                    if (notBefore <= now && now <= notAfter) {
                        return null;
                    }
                // Reached when the window check failed, or on a resume after prepareError yielded.
                case 4:
                    state = 4;
                    result = jwt_errors.prepareError(strand, new BmpStringValue(
                            "JWT validation failed: the certificate '" + alias + "' is not valid at the current time."),
                            true, null, false);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    return result;
                default:
                    break L0;
            }
        }
        validateCertificateFrame frame = new validateCertificateFrame();
        frame._0 = result;
        frame._1 = trustStoreConfig;
        frame._syn0 = trustStoreConfigProvided;
        frame._2 = publicKey;
        frame._4 = time;
        frame._29 = notBefore;
        frame._32 = certificate;
        frame._36 = notAfter;
        frame._19 = now;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // the signature checked with the public key of the trust store certificate; nil or an Error
    public static Object validateSignatureByTrustStore(Strand strand, BString jwtToken, boolean jwtTokenProvided,
                                                       MapValue header, boolean headerProvided,
                                                       MapValue trustStoreConfig, boolean trustStoreConfigProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object publicKey = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Object[] frame = restore(strand);
            state = (int) frame[0];
            jwtToken = (BString) frame[1];
            header = (MapValue) frame[2];
            trustStoreConfig = (MapValue) frame[3];
            publicKey = frame[4];
            result = frame[5];
        }
        // Read on every entry, like the trust store map itself, which is restored from the frame.
        BString alias = (BString) trustStoreConfig.get(new BmpStringValue("certificateAlias"));
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // The key is decoded again here; the one validateCertificate read is not
                    // handed over between the two steps.
                    publicKey = crypto.decodePublicKey(strand, (MapValue) trustStoreConfig.get(new BmpStringValue("trustStore")),
                            true, alias, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                case 2:
                    state = 2;
                    if (publicKey instanceof ErrorValue) {
                        result = jwt_errors.prepareError(strand, new BmpStringValue(
                                "JWT validation failed: failed to read the public key of the certificate '" + alias + "'."),
                                true, publicKey, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        return result;
                    }
                case 3:
                    state = 3;
                    // verifySignature's nil or Error becomes this method's result unchanged.
                    result = verifySignature(strand, jwtToken, true, header, true, (MapValue) publicKey, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    return result;
                default:
                    break L0;
            }
        }
        // The order state, token, header, config, key, result matches the indices the restore
        // reads.
        save(strand, state, jwtToken, header, trustStoreConfig, publicKey, result);
        return result;
    }

    // the signature checked with the JWK whose kid equals the header's kid; nil or an Error
    public static Object validateSignatureByJwks(Strand strand, BString jwtToken, boolean jwtTokenProvided, MapValue header,
                                                 boolean headerProvided, MapValue jwksConfig, boolean jwksConfigProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object jwk = null;
        Object publicKey = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Object[] frame = restore(strand);
            state = (int) frame[0];
            jwtToken = (BString) frame[1];
            header = (MapValue) frame[2];
            jwksConfig = (MapValue) frame[3];
            jwk = frame[4];
            publicKey = frame[5];
            result = frame[6];
        }
        // parseHeader keeps kid only when it is a string, so a kid of another type arrives here as
        // null.
        BString kid = (BString) header.get(KID);
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // Without a kid there is no way to choose a key from the set, so the check
                    // fails before any cache lookup or fetch.
                    if (kid == null) {
                        result = jwt_errors.prepareError(strand,
                                new BmpStringValue("JWT validation failed: the token header has no kid."), true, null, false);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        return result;
                    }
                case 2:
                    state = 2;
                    // getJwk returns the matching JWK as JSON, nil when no key matches, or an
                    // Error when fetching fails.
                    jwk = getJwk(strand, kid, true, jwksConfig, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    // Fetch errors are passed on unchanged; only a clean miss gets the "no JWK
                    // found" message below.
                    if (jwk instanceof ErrorValue) {
                        return jwk;
                    }
                case 3:
                    state = 3;
                    // Nil means neither the JWKS cache nor the fetched key set has a key with this
                    // kid.
                    if (jwk == null) {
                        result = jwt_errors.prepareError(strand,
                                new BmpStringValue("JWT validation failed: no JWK found for the kid '" + kid + "'."), true,
                                null, false);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        return result;
                    }
                case 4:
                    state = 4;
                    // The RSA key is built from the JWK's base64url modulus n and exponent e.
                    publicKey = crypto.buildRsaPublicKey(strand, (BString) JSONUtils.getElement(jwk, new BmpStringValue("n")),
                            true, (BString) JSONUtils.getElement(jwk, new BmpStringValue("e")), true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                case 5:
                    state = 5;
                    // A malformed n or e gives an Error here, which becomes the cause of the JWT
                    // error.
                    if (publicKey instanceof ErrorValue) {
                        result = jwt_errors.prepareError(strand, new BmpStringValue(
                                "JWT validation failed: failed to build the public key of the JWK '" + kid + "'."), true,
                                publicKey, true);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        return result;
                    }
                case 6:
                    state = 6;
                    // The built key is checked against the token with the algorithm named in the
                    // header.
                    result = verifySignature(strand, jwtToken, true, header, true, (MapValue) publicKey, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    return result;
                default:
                    break L0;
            }
        }
        save(strand, state, jwtToken, header, jwksConfig, jwk, publicKey, result);
        return result;
    }

    // the header alg (RS256/RS384/RS512) signature over "header.payload" verified with the public key; nil or an Error
    public static Object verifySignature(Strand strand, BString jwtToken, boolean jwtTokenProvided, MapValue header,
                                         boolean headerProvided, MapValue publicKey, boolean publicKeyProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object parts = null;
        Object signature = null;
        ArrayValue data = null;
        Object verified = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Object[] frame = restore(strand);
            state = (int) frame[0];
            jwtToken = (BString) frame[1];
            header = (MapValue) frame[2];
            publicKey = (MapValue) frame[3];
            parts = frame[4];
            signature = frame[5];
            data = (ArrayValue) frame[6];
            verified = frame[7];
            result = frame[8];
        }
        // String.valueOf turns a missing alg into the text "null", which fails the algorithm check
        // in case 2 rather than throwing.
        String alg = String.valueOf(header.get(ALG));
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // The token is split again here, since only the parsed header, not the raw
                    // parts, is passed in; the same three-part rule applies.
                    parts = getJwtComponents(strand, jwtToken, true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    if (parts instanceof ErrorValue) {
                        return parts;
                    }
                case 2:
                    state = 2;
                    // Only the three RSA variants are accepted. For example, "HS256" or "none" is
                    // rejected before the signature is decoded.
                    if (!alg.equals("RS256") && !alg.equals("RS384") && !alg.equals("RS512")) {
                        result = jwt_errors.prepareError(strand, new BmpStringValue(
                                "JWT validation failed: unsupported signing algorithm '" + alg + "'."), true, null, false);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        return result;
                    }
                case 3:
                    state = 3;
                    // Index 2 is the encoded signature part.
                    signature = getJwtSignature(strand, ((ArrayValue) parts).getString(2), true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    if (signature instanceof ErrorValue) {
                        return signature;
                    }
                case 4:
                    state = 4;
                    // The signing input is the first two parts as they appear in the token, joined
                    // by a dot, for example "hhh.ppp". These are the encoded strings turned into
                    // bytes, not the decoded JSON.
                    data = string.toBytes(strand,
                            ((ArrayValue) parts).getString(0).concat(DOT).concat(((ArrayValue) parts).getString(1)), true);
                    if (strand.isYielded()) {
                        break L0;
                    }
                case 5:
                    state = 5;
                    // Only RS256 and RS384 are tested here; anything else reaching this line is
                    // RS512, since case 2 has ruled out other values.
                    if (alg.equals("RS256")) {
                        verified = crypto.verifyRsaSha256Signature(strand, data, true, (ArrayValue) signature, true, publicKey, true);
                    } else if (alg.equals("RS384")) {
                        verified = crypto.verifyRsaSha384Signature(strand, data, true, (ArrayValue) signature, true, publicKey, true);
                    } else {
                        verified = crypto.verifyRsaSha512Signature(strand, data, true, (ArrayValue) signature, true, publicKey, true);
                    }
                    if (strand.isYielded()) {
                        break L0;
                    }
                    // Only a Boolean true passes; false, and an Error from the crypto call, both
                    // fall through to case 6.
                    if (Boolean.TRUE.equals(verified)) {
                        return null;
                    }
                case 6:
                    state = 6;
                    // An Error from the crypto call is passed on as the cause, with its provided
                    // flag true; a plain false gives an invalid-signature error with no cause.
                    result = jwt_errors.prepareError(strand, new BmpStringValue(verified instanceof ErrorValue
                            ? "JWT validation failed: failed to verify the signature."
                            : "JWT validation failed: invalid signature."), true, verified, verified instanceof ErrorValue);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    return result;
                default:
                    break L0;
            }
        }
        // The order state, token, header, key, parts, signature, data, verified, result matches
        // the restore's indices 0 to 8.
        save(strand, state, jwtToken, header, publicKey, parts, signature, data, verified, result);
        return result;
    }

    // the JWK with this kid: from jwksCache when there, else fetched from jwksConfig.url (and cached);
    // nil when no key matches, an Error when the fetch fails or its GET panics
    public static Object getJwk(Strand strand, BString kid, boolean kidProvided, MapValue jwksConfig,
                                boolean jwksConfigProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue jwksCache = null;
        ObjectValue client = null;
        Object initResult = null;
        Object response = null;
        Object jsonPayload = null;
        Object jwk = null;
        Object putResult = null;
        Object cause = null;
        ErrorValue trappedError = null;
        boolean isTrappedError = false;
        ErrorValue castedTrappedError = null;
        boolean isCallError = false;
        ErrorValue callError = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getJwkFrame frame = (getJwkFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            kid = frame._1;
            kidProvided = frame._syn0;
            jwksConfig = frame._2;
            jwksConfigProvided = frame._syn1;
            jwksCache = frame._17;
            cause = frame._23;
            client = frame._36;
            initResult = frame._46;
            response = frame._54;
            jsonPayload = frame._62;
            jwk = frame._82;
            putResult = frame._101;
            trappedError = frame.$observabilityDesugaredBB10$trappedError;
            isTrappedError = frame.$invocation$observabilityDesugaredBB11$isError;
            castedTrappedError = frame.$invocation$observabilityDesugaredBB12$castedError;
            isCallError = frame.$invocation$observabilityDesugaredBB14$isError;
            callError = frame.$invocation$observabilityDesugaredBB15$castedError;
            state = frame.state;
        }
        // The url is read on every entry and is used both for the client and in the fetch error
        // message.
        BString url = (BString) jwksConfig.get(new BmpStringValue("url"));
        L0:
        {
            fail:
            {
                switch (state) {
                    case 0:
                    case 1:
                        // jwksCache is optional; when it is absent, every call fetches the key set
                        // from the url.
                        jwksCache = (ObjectValue) jwksConfig.get(new BmpStringValue("jwksCache"));
                        state = 1;
                        if (jwksCache != null) {
                            // The cache is keyed by kid, so a hit returns the stored JWK with no
                            // network call.
                            jwk = jwksCache.call(strand, "get", new Object[]{kid, true});
                            if (strand.isYielded()) {
                                break L0;
                            }
                            if (jwk != null) {
                                return jwk;
                            }
                        }
                        // A new client is made for each fetch; case 2 runs its init with the url
                        // and the clientConfig from jwksConfig.
                        client = new $value$Client((BObjectType) ballerina.http._1_0_0.___init.$type$Client);
                    case 2:
                        state = 2;
                        // initResult is never inspected.
                        initResult = client.call(strand, "$init$",
                                new Object[]{url, true, jwksConfig.get(new BmpStringValue("clientConfig")), true});
                        if (strand.isYielded()) {
                            break L0;
                        }
                        ObserveUtils.startCallableObservation(___init.$observabilityConst0, ___init.$observabilityConst1,
                                ___init.$observabilityConst1, client, ___init.$observabilityConst4,
                                ___init.$observabilityConst2, ___init.$observabilityConst5);
                    case 3:
                        // GET the url itself, observed; a panic of the call is trapped into an error
                        state = 3;
                        try {
                            // An empty path makes the GET go to the configured url itself.
                            response = client.call(strand, "get", new Object[]{new BmpStringValue(""), true, null, false});
                        } catch (ErrorValue e) {
                            // An ErrorValue thrown by the call is caught so that it becomes a
                            // fetch error and does not unwind the whole validation.
                            trappedError = e;
                        } catch (StackOverflowError e) {
                            trappedError = BallerinaErrors.trapError(e);
                        }
                        if (strand.isYielded()) {
                            break L0;
                        }
                        // A trapped panic takes precedence; response is looked at only when
                        // nothing was trapped.
                        isTrappedError = TypeChecker.checkIsType(trappedError, BTypes.typeError);
                        if (isTrappedError) {
                            castedTrappedError = trappedError;
                            ObserveUtils.reportError(castedTrappedError);
                        } else {
                            isCallError = TypeChecker.checkIsType(response, BTypes.typeError);
                            if (isCallError) {
                                callError = (ErrorValue) response;
                                ObserveUtils.reportError(callError);
                            }
                        }
                        // The observation is stopped before either the failure branch or the
                        // success path leaves this step.
                        ObserveUtils.stopObservation();
                        if (isTrappedError || isCallError) {
                            // cause is whichever error occurred and becomes the cause of the fetch
                            // error built after the switch.
                            cause = isTrappedError ? castedTrappedError : callError;
                            break fail;
                        }
                    case 4:
                        state = 4;
                        // A body that is not JSON gives an Error from getJsonPayload, which is
                        // also reported as a fetch failure.
                        jsonPayload = ((ObjectValue) response).call(strand, "getJsonPayload", new Object[0]);
                        if (strand.isYielded()) {
                            break L0;
                        }
                        if (jsonPayload instanceof ErrorValue) {
                            cause = jsonPayload;
                            break fail;
                        }
                        // {"keys": [...]}: the key whose kid equals
                        jwk = null;
                        // When keys is missing or is not an array, jwk stays null and the result
                        // is nil, not an Error.
                        Object keys = JSONUtils.getElement(jsonPayload, new BmpStringValue("keys"));
                        if (keys instanceof ArrayValue) {
                            // The loop ends at the first match, so a later key that repeats the
                            // kid is ignored. For example, with keys [{kid:"a"},{kid:"b"}] and kid
                            // "b", the second key is taken.
                            for (long i = 0; i < ((ArrayValue) keys).size() && jwk == null; i++) {
                                Object key = ((ArrayValue) keys).get(i);
                                // A key without a kid member never matches, because the lookup
                                // does not equal the kid string.
                                if (kid.equals(JSONUtils.getElement(key, KID))) {
                                    jwk = key;
                                }
                            }
                        }
                    case 5:
                        state = 5;
                        // Only keys that were found are cached, so a kid that is not in the set is
                        // fetched again on every call.
                        if (jwk != null && jwksCache != null) {
                            // a failed put only means the key is fetched again next time
                            putResult = jwksCache.call(strand, "put", new Object[]{kid, true, jwk, true, 0L, false});
                            if (strand.isYielded()) {
                                break L0;
                            }
                        }
                        // jwk is the matching key, or null for nil when none matched.
                        return jwk;
                    // A resume after prepareError yielded in the fetch error step comes back here
                    // and rebuilds the error with the restored cause.
                    case 6:
                        break fail;
                    default:
                        break L0;
                }
            }
            // state 6 is set first so that a yield inside prepareError resumes in case 6.
            state = 6;
            result = jwt_errors.prepareError(strand,
                    new BmpStringValue("JWT validation failed: failed to fetch the JWKS from '" + url + "'."), true, cause,
                    true);
            if (!strand.isYielded()) {
                return result;
            }
        }
        getJwkFrame frame = new getJwkFrame();
        frame._0 = result;
        frame._1 = kid;
        frame._syn0 = kidProvided;
        frame._2 = jwksConfig;
        frame._syn1 = jwksConfigProvided;
        frame._17 = jwksCache;
        frame._23 = cause;
        frame._36 = client;
        frame._46 = initResult;
        frame._54 = response;
        frame._62 = jsonPayload;
        frame._82 = jwk;
        frame._101 = putResult;
        frame.$observabilityDesugaredBB10$trappedError = trappedError;
        frame.$invocation$observabilityDesugaredBB11$isError = isTrappedError;
        frame.$invocation$observabilityDesugaredBB12$castedError = castedTrappedError;
        frame.$invocation$observabilityDesugaredBB14$isError = isCallError;
        frame.$invocation$observabilityDesugaredBB15$castedError = callError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // the cached payload of a token not past its exp; an expired entry is invalidated; else nil
    public static Object validateFromCache(Strand strand, ObjectValue jwtCache, boolean jwtCacheProvided,
                                           BString jwtToken, boolean jwtTokenProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object cached = null;
        MapValue entry = null;
        Object expTime = null;
        MapValue time = null;
        Object invalidateResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            validateFromCacheFrame frame = (validateFromCacheFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jwtCache = frame._1;
            jwtCacheProvided = frame._syn0;
            jwtToken = frame._2;
            jwtTokenProvided = frame._syn1;
            entry = frame._3;
            cached = frame._9;
            expTime = frame._12;
            time = frame._25;
            invalidateResult = frame._32;
            state = frame.state;
        }
        L0:
        {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // The cache is keyed by the whole token string, so any change to the token,
                    // even to its signature part, misses.
                    cached = jwtCache.call(strand, "get", new Object[]{jwtToken, true});
                    if (strand.isYielded()) {
                        break L0;
                    }
                    // A miss gives nil, and validateJwt then runs the full validation.
                    if (cached == null) {
                        return null;
                    }
                    entry = (MapValue) cached;
                    expTime = entry.get(new BmpStringValue("expTime"));
                    // An entry stored from a token without exp has no expTime and is returned with
                    // no time check.
                    if (expTime == null) {
                        return entry.get(new BmpStringValue("jwtPayload"));
                    }
                case 2:
                    state = 2;
                    time = timelib.currentTime(strand);
                    if (strand.isYielded()) {
                        break L0;
                    }
                    // No clock skew is applied here. For example, with expTime 1,000 and now at
                    // 1,000 seconds, 1,000 < 1,000 fails and the entry is invalidated.
                    if (MathUtils.divide(TypeChecker.anyToInt(time.get(TIME)), 1000) < TypeChecker.anyToInt(expTime)) {
                        return entry.get(new BmpStringValue("jwtPayload"));
                    }
                case 3:
                    state = 3;
                    // The invalidate result is not inspected; nil is returned, so the token is
                    // validated again in full.
                    invalidateResult = jwtCache.call(strand, "invalidate", new Object[]{jwtToken, true});
                    if (strand.isYielded()) {
                        break L0;
                    }
                    return null;
                default:
                    break L0;
            }
        }
        validateFromCacheFrame frame = new validateFromCacheFrame();
        frame._0 = result;
        frame._1 = jwtCache;
        frame._syn0 = jwtCacheProvided;
        frame._2 = jwtToken;
        frame._syn1 = jwtTokenProvided;
        frame._3 = entry;
        frame._9 = cached;
        frame._12 = expTime;
        frame._25 = time;
        frame._32 = invalidateResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // puts {jwtPayload, expTime} under the token; nil
    public static Object addToCache(Strand strand, ObjectValue jwtCache, boolean jwtCacheProvided, BString jwtToken,
                                    boolean jwtTokenProvided, MapValue jwtPayload, boolean jwtPayloadProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue entry = null;
        Object putResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            addToCacheFrame frame = (addToCacheFrame) strand.frames[--strand.resumeIndex];
            jwtCache = frame._1;
            jwtCacheProvided = frame._syn0;
            jwtToken = frame._2;
            jwtTokenProvided = frame._syn1;
            jwtPayload = frame._3;
            jwtPayloadProvided = frame._syn2;
            entry = frame._4;
            putResult = frame._22;
            state = frame.state;
        }
        // This method saves only state 1, so a resume rebuilds the entry and repeats the put.
        if (state <= 1) {
            // expTime is the payload's exp, or null when the token has none, which is what later
            // gives validateFromCache its no-time-check path.
            entry = mapOf(strand, new BmpStringValue("jwtPayload"), jwtPayload, new BmpStringValue("expTime"),
                    jwtPayload.get(EXP));
            state = 1;
            // a failed put only means the token is validated again next time
            putResult = jwtCache.call(strand, "put", new Object[]{jwtToken, true, entry, true, 0L, false});
            if (!strand.isYielded()) {
                return null;
            }
        }
        // result is not kept in this frame; the method returns nil both after a yield and on
        // success.
        addToCacheFrame frame = new addToCacheFrame();
        frame._1 = jwtCache;
        frame._syn0 = jwtCacheProvided;
        frame._2 = jwtToken;
        frame._syn1 = jwtTokenProvided;
        frame._3 = jwtPayload;
        frame._syn2 = jwtPayloadProvided;
        frame._4 = entry;
        frame._22 = putResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    // Annotation maps. Even: {tainted (untainted for 2): true}; odd: {"$returns$": the next even one's map},
    // and 3 also {"$param$.jwtToken": 2's map}. Nothing in an even one yields: a saved frame holds its map.

    public static MapValue $annot_func$2(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // On a resume, the map saved in the frame's _0 is returned and nothing is rebuilt.
        if (strand.resumeIndex > 0) {
            return (($annot_func$2Frame) strand.frames[--strand.resumeIndex])._0;
        }
        // The untainted marker, used by 3 for the jwtToken parameter.
        return mapOf(strand, new BmpStringValue("ballerina/lang.annotations:1.0.0:untainted"), true);
    }

    public static MapValue $annot_func$3(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A new frame, at state 0, is used unless one is being resumed, so the switch starts at
        // the first call.
        $annot_func$3Frame frame = new $annot_func$3Frame();
        if (strand.resumeIndex > 0) {
            frame = ($annot_func$3Frame) strand.frames[--strand.resumeIndex];
        }
        switch (frame.state) {
            case 0:
            case 1:
                frame.state = 1;
                // The map from 2 is kept in frame._4, so a yield inside 4 does not lose it; on a
                // resume at state 2, 2 is not called again.
                frame._4 = $annot_func$2(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                frame.state = 2;
                frame._6 = $annot_func$4(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Combines the two maps: 2's untainted marker for the parameter and 4's tainted
                // marker for the return value.
                return mapOf(strand, new BmpStringValue("$param$.jwtToken"), frame._4, new BmpStringValue("$returns$"),
                        frame._6);
            default:
                // A state outside 0 to 2 returns the frame's _0.
                return frame._0;
        }
        // The frame is pushed with its state, and null is returned while the strand is yielded.
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public static MapValue $annot_func$4(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            return (($annot_func$4Frame) strand.frames[--strand.resumeIndex])._0;
        }
        return tainted(strand);
    }

    public static MapValue $annot_func$5(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $annot_func$5Frame frame = new $annot_func$5Frame();
        if (strand.resumeIndex > 0) {
            frame = ($annot_func$5Frame) strand.frames[--strand.resumeIndex];
            // A resumed frame past state 1 returns its stored map; this method only saves state 1,
            // so a resume calls 6 again.
            if (frame.state > 1) {
                return frame._0;
            }
        }
        frame.state = 1;
        frame._4 = $annot_func$6(strand);
        if (!strand.isYielded()) {
            // The map from 6 becomes the value of the "$returns$" key.
            return mapOf(strand, new BmpStringValue("$returns$"), frame._4);
        }
        // Pushed only on a yield inside 6, with state 1 set just above.
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public static MapValue $annot_func$6(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            return (($annot_func$6Frame) strand.frames[--strand.resumeIndex])._0;
        }
        // The tainted marker map built by the helper below.
        return tainted(strand);
    }

    public static MapValue $annot_func$7(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $annot_func$7Frame frame = new $annot_func$7Frame();
        if (strand.resumeIndex > 0) {
            frame = ($annot_func$7Frame) strand.frames[--strand.resumeIndex];
            // Works as 5 does, with 8 supplying the tainted map for "$returns$".
            if (frame.state > 1) {
                return frame._0;
            }
        }
        frame.state = 1;
        frame._4 = $annot_func$8(strand);
        if (!strand.isYielded()) {
            return mapOf(strand, new BmpStringValue("$returns$"), frame._4);
        }
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public static MapValue $annot_func$8(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            return (($annot_func$8Frame) strand.frames[--strand.resumeIndex])._0;
        }
        // The tainted marker map, used by 7.
        return tainted(strand);
    }

    public static MapValue $annot_func$9(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $annot_func$9Frame frame = new $annot_func$9Frame();
        if (strand.resumeIndex > 0) {
            frame = ($annot_func$9Frame) strand.frames[--strand.resumeIndex];
            // Works as 5 does, with 10 supplying the map for "$returns$".
            if (frame.state > 1) {
                return frame._0;
            }
        }
        frame.state = 1;
        frame._4 = $annot_func$10(strand);
        if (!strand.isYielded()) {
            return mapOf(strand, new BmpStringValue("$returns$"), frame._4);
        }
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public static MapValue $annot_func$10(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            return (($annot_func$10Frame) strand.frames[--strand.resumeIndex])._0;
        }
        // The tainted marker map, used by 9.
        return tainted(strand);
    }

    public static MapValue $annot_func$11(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $annot_func$11Frame frame = new $annot_func$11Frame();
        if (strand.resumeIndex > 0) {
            frame = ($annot_func$11Frame) strand.frames[--strand.resumeIndex];
            // Works as 5 does, with 12 supplying the map for "$returns$".
            if (frame.state > 1) {
                return frame._0;
            }
        }
        frame.state = 1;
        frame._4 = $annot_func$12(strand);
        if (!strand.isYielded()) {
            return mapOf(strand, new BmpStringValue("$returns$"), frame._4);
        }
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public static MapValue $annot_func$12(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            return (($annot_func$12Frame) strand.frames[--strand.resumeIndex])._0;
        }
        // The tainted marker map, used by 11.
        return tainted(strand);
    }

    public static MapValue $annot_func$13(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $annot_func$13Frame frame = new $annot_func$13Frame();
        if (strand.resumeIndex > 0) {
            frame = ($annot_func$13Frame) strand.frames[--strand.resumeIndex];
            // Works as 5 does, with 14 supplying the map for "$returns$".
            if (frame.state > 1) {
                return frame._0;
            }
        }
        frame.state = 1;
        frame._4 = $annot_func$14(strand);
        if (!strand.isYielded()) {
            return mapOf(strand, new BmpStringValue("$returns$"), frame._4);
        }
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public static MapValue $annot_func$14(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            return (($annot_func$14Frame) strand.frames[--strand.resumeIndex])._0;
        }
        // The tainted marker map, used by 13.
        return tainted(strand);
    }

    public static MapValue $annot_func$15(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $annot_func$15Frame frame = new $annot_func$15Frame();
        if (strand.resumeIndex > 0) {
            frame = ($annot_func$15Frame) strand.frames[--strand.resumeIndex];
            // Works as 5 does, with 16 supplying the map for "$returns$".
            if (frame.state > 1) {
                return frame._0;
            }
        }
        frame.state = 1;
        frame._4 = $annot_func$16(strand);
        if (!strand.isYielded()) {
            return mapOf(strand, new BmpStringValue("$returns$"), frame._4);
        }
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public static MapValue $annot_func$16(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            return (($annot_func$16Frame) strand.frames[--strand.resumeIndex])._0;
        }
        // The tainted marker map, used by 15.
        return tainted(strand);
    }

    /**
     * A one-entry map setting the tainted annotation key to true; each even-numbered function from
     * 4 up returns one of these.
     */
    private static MapValue tainted(Strand strand) {
        return mapOf(strand, new BmpStringValue("ballerina/lang.annotations:1.0.0:tainted"), true);
    }

    // a map<any> from key/value pairs
    private static MapValue mapOf(Strand strand, Object... keysAndValues) {
        // Pairs are read two at a time, so an odd argument count drops the last value; three
        // arguments give one entry.
        MappingInitialValueEntry[] entries = new MappingInitialValueEntry[keysAndValues.length / 2];
        for (int i = 0; i < entries.length; i++) {
            // Even positions are keys and odd positions are their values, in argument order.
            entries[i] = new MappingInitialValueEntry.KeyValueEntry(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        // Built through a map<any> typedesc, so the values may be of any type, such as maps,
        // booleans or payload records.
        return (MapValue) new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0])
                .instantiate(strand, entries);
    }

    // the members of a string[] value, or the value itself
    private static List<Object> members(Object stringOrArray) {
        // Lets validateAudience compare a string and a string[] the same way: "a" and ["a"] both
        // become a one-item list.
        List<Object> list = new ArrayList<>();
        if (stringOrArray instanceof ArrayValue) {
            for (long i = 0; i < ((ArrayValue) stringOrArray).size(); i++) {
                list.add(((ArrayValue) stringOrArray).get(i));
            }
        } else {
            // A single value, such as a plain string aud, becomes a one-item list.
            list.add(stringOrArray);
        }
        return list;
    }

    // functions that have no frame class of their own keep their locals in an Object[], state first
    private static Object[] restore(Strand strand) {
        // Pops the top frame as an Object[]; each caller reads its locals back in the order its
        // own save wrote them, with state at index 0.
        return (Object[]) strand.frames[--strand.resumeIndex];
    }

    private static void save(Strand strand, Object... locals) {
        // The varargs array itself becomes the frame, so the argument order of each save call
        // fixes the index of each local.
        strand.frames[strand.resumeIndex++] = locals;
    }
}
