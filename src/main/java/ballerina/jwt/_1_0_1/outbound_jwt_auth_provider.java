/*
 * Builds a signed JWT from an issuer configuration map and issues it. The header carries the
 * configured signing algorithm and typ JWT. The payload's subject comes from the configured
 * username or, failing that, from the userId of the invocation context. When neither is a string,
 * the method returns the error from jwt_errors.prepareError instead. Each call that can yield
 * first sets a resume state. On a yield, every local goes into a getJwtAuthTokenFrame pushed on
 * strand.frames; on the next entry the frame is popped and the switch jumps back to that same
 * call.
 */
package ballerina.jwt._1_0_1;

import ballerina.auth._1_0_0.invocation_context;
import ballerina.system._0_6_0.system;
import ballerina.time._1_0_0.timelib;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.MathUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * This class represents outbound JWT auth provider.
 */
public class outbound_jwt_auth_provider {

    /**
     * Builds a JWT from the issuer configuration and issues it.
     * The state is kept in a frame on the strand so that the call can be resumed after a yield.
     *
     * @param jwtIssuerConfig issuer configurations
     * @param jwtIssuerConfigIsSet whether the issuer configuration argument was passed
     * @return the issued token, or an error
     */
    public static Object getJwtAuthToken(Strand strand,
                                         MapValue jwtIssuerConfig,
                                         boolean jwtIssuerConfigIsSet) {
        // Cancellation is checked on every entry, a resume included, so a cancelled strand throws
        // before it pops its frame or makes any call.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Every local starts with a default so that both the fresh path and the resume path can
        // assign it, and so that the save block at the end can copy all of them whatever state the
        // method stopped in.
        MapValue header = null;
        TypedescValue typedesc = null;
        BString algKey = null;
        Object signingAlg = null;
        BString typKey = null;
        BString jwtType = null;
        BString username = null;
        Object usernameValue = null;
        BString text = null;
        int hasUsername = 0;
        Object userIdValue = null;
        MapValue invocationContext = null;
        MapValue payload = null;
        BString issKey = null;
        BString issuer = null;
        BString expKey = null;
        long timeValue = 0;
        MapValue timeRecord = null;
        BString iatKey = null;
        long expTime = 0;
        long currentTime = 0;
        BString nbfKey = null;
        long iat = 0;
        BString jtiKey = null;
        long nbf = 0;
        BString jti = null;
        BString audKey = null;
        ArrayValue audience = null;
        BString keyStoreConfigKey = null;
        Object customClaimsValue = null;
        MapValue customClaims = null;
        MapValue keyStoreConfig = null;
        Object result = null;

        // State 0 runs from the top; any other value names the call to re-enter after a yield.
        int state = 0;
        // A positive resumeIndex means the strand is being resumed. This method's frame is on top
        // because a callee that yields pushes its own frame before this method pushes its own.
        // Popping here first leaves the callee's frame on top for when the same call is made
        // again.
        if (strand.resumeIndex > 0) {
            getJwtAuthTokenFrame frame =
                    (getJwtAuthTokenFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jwtIssuerConfig = frame._1;
            jwtIssuerConfigIsSet = frame._syn0;
            header = frame._2;
            typedesc = frame._3;
            algKey = frame._5;
            signingAlg = frame._6;
            typKey = frame._8;
            jwtType = frame._10;
            username = frame._11;
            usernameValue = frame._12;
            text = frame._15;
            // The frame keeps this flag as a boolean, and it comes back here as 1 or 0.
            hasUsername = frame._16 ? 1 : 0;
            userIdValue = frame._20;
            invocationContext = frame._22;
            payload = frame._30;
            issKey = frame._35;
            issuer = frame._36;
            expKey = frame._38;
            timeValue = frame._40;
            timeRecord = frame._41;
            iatKey = frame._42;
            expTime = frame._43;
            currentTime = frame._44;
            nbfKey = frame._52;
            iat = frame._54;
            jtiKey = frame._58;
            nbf = frame._60;
            jti = frame._62;
            audKey = frame._63;
            audience = frame._64;
            keyStoreConfigKey = frame._66;
            customClaimsValue = frame._67;
            customClaims = frame._73;
            keyStoreConfig = frame._79;
            state = frame.state;
        }
        // Each labelled block ends at the point where the matching resume state continues.
        suspend:
        {
            // Resume state 16 uses break issueJwtCall to skip straight to the issueJwt call. The
            // labels nested inside work the same way for states 10 to 15, each landing just after
            // its own block.
            issueJwtCall:
            {
                keyStoreConfigLookup:
                {
                    customClaimsCheck:
                    {
                        jtiLookup:
                        {
                            nbfLookup:
                            {
                                iatLookup:
                                {
                                    expLookup:
                                    {
                                        // A fresh call enters at case 0 and falls through in
                                        // order; a resumed call enters at its saved state. Below
                                        // 10, a plain break leaves the switch and starts the
                                        // payload setup. States 10 to 16 break the label whose
                                        // block ends just before the call they repeat.
                                        switch (state) {
                                            case 0: {
                                                // typedesc holds the header type only until the
                                                // header is built; the payload setup later
                                                // overwrites it with the payload typedesc.
                                                typedesc = new $typedesc$JwtHeader(___init.$type$JwtHeader, new MapValue[]{});
                                                algKey = new BmpStringValue("alg");
                                                BString signingAlgKey = new BmpStringValue("signingAlg");
                                                // The signingAlg value is copied as it is, whatever
                                                // its type, into the alg entry.
                                                signingAlg = jwtIssuerConfig.get(signingAlgKey);
                                                typKey = new BmpStringValue("typ");
                                                jwtType = new BmpStringValue("JWT");
                                                MappingInitialValueEntry[] entries = new MappingInitialValueEntry[2];
                                                entries[0] = new MappingInitialValueEntry.KeyValueEntry(algKey, signingAlg);
                                                entries[1] = new MappingInitialValueEntry.KeyValueEntry(typKey, jwtType);
                                                // The header holds exactly two entries: alg set to
                                                // the configured signingAlg, and typ set to JWT.
                                                header = (MapValue) typedesc.instantiate(strand, entries);
                                                // text first holds the username key. It is later
                                                // reused for the error message and then for the sub
                                                // claim key, so its meaning depends on how far the
                                                // method got.
                                                text = new BmpStringValue("username");
                                                usernameValue = jwtIssuerConfig.get(text);
                                                // Only a string username counts. A missing or
                                                // non-string value sends control on to the
                                                // invocation context lookup.
                                                hasUsername = TypeChecker.checkIsType(usernameValue, BTypes.typeString) ? 1 : 0;
                                            }
                                            // fallthrough
                                            case 1: {
                                                if (hasUsername > 0) {
                                                    username = (BString) usernameValue;
                                                    // This break leaves the switch, skipping the
                                                    // invocation context and error steps, and continues
                                                    // at the payload setup.
                                                    break;
                                                }
                                            }
                                            // fallthrough
                                            case 3: {
                                                // The state is set before the call so that, if
                                                // getInvocationContext yields, the resume re-enters
                                                // case 3 and makes the same call again.
                                                state = 3;
                                                invocationContext = invocation_context.getInvocationContext(strand);
                                                if (strand.isYielded()) {
                                                    break suspend;
                                                }
                                                BmpStringValue userIdKey = new BmpStringValue("userId");
                                                userIdValue = invocationContext.get(userIdKey);
                                                // hasUsername is reused for the userId check,
                                                // overwriting the result of the username check.
                                                hasUsername = TypeChecker.checkIsType(userIdValue, BTypes.typeString) ? 1 : 0;
                                            }
                                            // fallthrough
                                            case 4: {
                                                if (hasUsername > 0) {
                                                    username = (BString) userIdValue;
                                                    break;
                                                }
                                                text = new BmpStringValue("Failed to generate auth token since username is not provided at issuer config and the username is not defined at auth:getInvocationContext() record.");
                                            }
                                            // fallthrough
                                            case 6:
                                                // This point is reached only when neither source
                                                // gives a string username. The prepared error
                                                // becomes the result that case 7 returns.
                                                state = 6;
                                                result = jwt_errors.prepareError(strand, text, true, null, false);
                                                if (strand.isYielded()) {
                                                    break suspend;
                                                }
                                            // fallthrough
                                            case 7:
                                                return result;
                                            case 2:
                                            case 5:
                                            case 8:
                                            case 9:
                                                break;
                                            case 10:
                                                break expLookup;
                                            case 11:
                                                break iatLookup;
                                            case 12:
                                                break nbfLookup;
                                            case 13:
                                                break jtiLookup;
                                            case 14:
                                                break customClaimsCheck;
                                            case 15:
                                                break keyStoreConfigLookup;
                                            case 16:
                                                break issueJwtCall;
                                            // States 17 to 19 return the saved result unchanged.
                                            case 17:
                                            case 18:
                                            case 19:
                                                return result;
                                            // An unknown state saves the frame again with the same
                                            // state and returns.
                                            default:
                                                break suspend;
                                        }
                                        // Every path that found a string username reaches this
                                        // payload setup.
                                        typedesc = new $typedesc$JwtPayload(___init.$type$JwtPayload, new MapValue[]{});
                                        // This is the sub claim key, which the first payload entry
                                        // pairs with username.
                                        text = new BmpStringValue("sub");
                                        issKey = new BmpStringValue("iss");
                                        BmpStringValue issuerKey = new BmpStringValue("issuer");
                                        issuer = (BString) jwtIssuerConfig.get(issuerKey);
                                        expKey = new BmpStringValue("exp");
                                    }
                                    state = 10;
                                    // This first clock read feeds the exp claim.
                                    timeRecord = timelib.currentTime(strand);
                                    if (strand.isYielded()) {
                                        break suspend;
                                    }
                                    BmpStringValue timeKey = new BmpStringValue("time");
                                    // The record's time is divided by 1000 using integer division
                                    // to give seconds; for example, a time of 5,250 gives 5.
                                    currentTime = MathUtils.divide(TypeChecker.anyToInt(timeRecord.get(timeKey)), 1000);
                                    BmpStringValue expTimeKey = new BmpStringValue("expTimeInSeconds");
                                    timeValue = TypeChecker.anyToInt(jwtIssuerConfig.get(expTimeKey));
                                    // exp is those seconds plus expTimeInSeconds from the config;
                                    // for example, 5 + 300 = 305.
                                    expTime = currentTime + timeValue;
                                    iatKey = new BmpStringValue("iat");
                                }
                                state = 11;
                                // iat and nbf each take their own clock read, so they can be later
                                // than the base used for exp if time passes between reads. Each
                                // read has its own state, so a yield repeats only that read.
                                timeRecord = timelib.currentTime(strand);
                                if (strand.isYielded()) {
                                    break suspend;
                                }
                                BmpStringValue timeKey = new BmpStringValue("time");
                                // Here currentTime holds milliseconds, unlike after the first read
                                // where it held seconds; the division to seconds follows on the
                                // next line.
                                currentTime = TypeChecker.anyToInt(timeRecord.get(timeKey));
                                timeValue = 1000;
                                iat = MathUtils.divide(currentTime, timeValue);
                                nbfKey = new BmpStringValue("nbf");
                            }
                            state = 12;
                            timeRecord = timelib.currentTime(strand);
                            if (strand.isYielded()) {
                                break suspend;
                            }
                            BmpStringValue timeKey = new BmpStringValue("time");
                            currentTime = TypeChecker.anyToInt(timeRecord.get(timeKey));
                            timeValue = 1000;
                            nbf = MathUtils.divide(currentTime, timeValue);
                            jtiKey = new BmpStringValue("jti");
                        }
                        state = 13;
                        // Each call gets a new UUID, which becomes the jti claim.
                        jti = system.uuid(strand);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        audKey = new BmpStringValue("aud");
                        BmpStringValue audienceKey = new BmpStringValue("audience");
                        audience = (ArrayValue) jwtIssuerConfig.get(audienceKey);
                        // The payload always carries these seven claims in this order: sub, iss,
                        // exp, iat, nbf, jti and aud. No entry is left out here, even when its
                        // value is null.
                        MappingInitialValueEntry[] entries = new MappingInitialValueEntry[7];
                        entries[0] = new MappingInitialValueEntry.KeyValueEntry(text, username);
                        entries[1] = new MappingInitialValueEntry.KeyValueEntry(issKey, issuer);
                        entries[2] = new MappingInitialValueEntry.KeyValueEntry(expKey, expTime);
                        entries[3] = new MappingInitialValueEntry.KeyValueEntry(iatKey, iat);
                        entries[4] = new MappingInitialValueEntry.KeyValueEntry(nbfKey, nbf);
                        entries[5] = new MappingInitialValueEntry.KeyValueEntry(jtiKey, jti);
                        entries[6] = new MappingInitialValueEntry.KeyValueEntry(audKey, audience);
                        payload = (MapValue) typedesc.instantiate(strand, entries);
                        BmpStringValue customClaimsKey = new BmpStringValue("customClaims");
                        customClaimsValue = jwtIssuerConfig.get(customClaimsKey);
                        // hasUsername is reused once more, now as the flag for whether
                        // customClaims is a map of json.
                        hasUsername = TypeChecker.checkIsType(customClaimsValue, new BMapType(BTypes.typeJSON, false)) ? 1 : 0;
                    }
                    // Custom claims are added only when they form a map of json.
                    if (hasUsername <= 0) {
                        // This skips storing custom claims and goes straight to the keyStoreConfig
                        // lookup.
                        break keyStoreConfigLookup;
                    }
                    customClaims = (MapValue) customClaimsValue;
                    // The whole map is stored under a customClaims key of the payload instead of
                    // being merged into the top-level claims.
                    MapUtils.handleMapStore(payload, new BmpStringValue("customClaims"), customClaims);
                }
                keyStoreConfigKey = new BmpStringValue("keyStoreConfig");
                keyStoreConfig = (MapValue) jwtIssuerConfig.get(keyStoreConfigKey);
            }
            state = 16;
            // The token is issued from the header, payload and keyStoreConfig, each passed with
            // true as its accompanying flag. State 16 is set first so that a yield here resumes by
            // repeating this call.
            result = jwt_issuer.issueJwt(strand, header, true, payload, true, keyStoreConfig, true);
            if (!strand.isYielded()) {
                return result;
            }
        }
        // Only a yield reaches this point. Every local, plus the state, goes into a new frame
        // pushed at resumeIndex so that the next entry can restore them. The value returned here
        // is not the final answer; callers check isYielded just as this method does after each
        // call.
        getJwtAuthTokenFrame frame = new getJwtAuthTokenFrame();
        frame._0 = result;
        frame._1 = jwtIssuerConfig;
        frame._syn0 = jwtIssuerConfigIsSet;
        frame._2 = header;
        frame._3 = typedesc;
        frame._5 = algKey;
        frame._6 = signingAlg;
        frame._8 = typKey;
        frame._10 = jwtType;
        frame._11 = username;
        frame._12 = usernameValue;
        frame._15 = text;
        // The flag is stored as a boolean and turned back into 1 or 0 on restore.
        frame._16 = hasUsername != 0;
        frame._20 = userIdValue;
        frame._22 = invocationContext;
        frame._30 = payload;
        frame._35 = issKey;
        frame._36 = issuer;
        frame._38 = expKey;
        frame._40 = timeValue;
        frame._41 = timeRecord;
        frame._42 = iatKey;
        frame._43 = expTime;
        frame._44 = currentTime;
        frame._52 = nbfKey;
        frame._54 = iat;
        frame._58 = jtiKey;
        frame._60 = nbf;
        frame._62 = jti;
        frame._63 = audKey;
        frame._64 = audience;
        frame._66 = keyStoreConfigKey;
        frame._67 = customClaimsValue;
        frame._73 = customClaims;
        frame._79 = keyStoreConfig;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
