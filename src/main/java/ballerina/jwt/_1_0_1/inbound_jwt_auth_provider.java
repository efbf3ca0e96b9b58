/*
 * Loads a set of keys from a JWKs endpoint into a cache, and fills the auth invocation context
 * from a JWT payload, with every method written as resumable strand code. Each method checks for
 * cancellation and, when resumeIndex is positive, pops a frame from strand.frames to restore its
 * locals. It then dispatches on an integer state to the step it was in. Before any call that may
 * yield it records that step in state; if the callee yields, it pushes a frame holding all locals
 * and returns, so the strand can re-enter later. Failures in the HTTP, payload and cache steps
 * become the return value through jwt_errors.prepareError, while a panic trapped around the GET is
 * reported and rethrown.
 */
package ballerina.jwt._1_0_1;

import ballerina.auth._1_0_0.invocation_context;
import ballerina.http._1_0_0.$value$Client;
import ballerina.lang_array._1_1_0.array;
import ballerina.lang_error._1_0_0.error;
import ballerina.lang_map._1_1_0.map;
import ballerina.lang_value._1_0_0.value;
import ballerina.stringutils._0_5_0.natives;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.JSONUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Inbound JWT auth provider functions.
 */
public class inbound_jwt_auth_provider {

    /**
     * Fetches the JWKs from the configured endpoint and stores each key in the JWKs cache.
     */
    public static Object preloadJwksToCache(Strand strand, MapValue jwksConfig, boolean jwksConfigPresent) {
        // A cancelled strand stops here, before any frame is popped, so a pending frame stays on
        // the stack and the caller gets a cancelled-future error instead of a result.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared at method scope rather than in the block that uses it, because
        // all of them are copied into the frame on suspension and back out on resumption. The int
        // flags such as isMatch, isCallError and isTrappedError are stored in the frame as
        // booleans and turned back into 0 or 1 here.
        ObjectValue jwksCache = null;
        Object jwksCacheValue = null;
        BString tempString = null;
        Object httpClient = null;
        Object newClient = null;
        BString stringValue = null;
        MapValue clientConfig = null;
        Object initResult = null;
        Object response = null;
        int isMatch = 0;
        Object jsonPayload = null;
        ObjectValue httpResponse = null;
        ErrorValue payloadError = null;
        Object errorCause = null;
        Object payloadJson = null;
        ArrayValue keysArray = null;
        Object keysValue = null;
        ArrayValue keys = null;
        ObjectValue keyIterator = null;
        ObjectValue iteratorValue = null;
        Object nextEntry = null;
        Object nextResult = null;
        Object jwk = null;
        MapValue entryRecord = null;
        Object putResult = null;
        Object kidValue = null;
        Object kidForMessage = null;
        BString errorMessage = null;
        ErrorValue putError = null;
        Object responseError = null;
        int isCallError = 0;
        ErrorValue callError = null;
        ErrorValue trappedError = null;
        int isTrappedError = 0;
        ErrorValue castedTrappedError = null;
        Object result = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Frames form a stack on the strand. When a nested call yields, the callee pushes its
            // frame first and this method pushes its own on top. On resumption this method pops
            // first, jumps to the saved state and issues the same call again, and that callee then
            // pops its own frame. Decrementing resumeIndex before indexing keeps the pop the
            // mirror of the push at the end.
            preloadJwksToCacheFrame frame = (preloadJwksToCacheFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jwksConfig = frame._1;
            jwksConfigPresent = frame._syn0;
            jwksCache = frame._2;
            jwksCacheValue = frame._4;
            tempString = frame._6;
            httpClient = frame._7;
            newClient = frame._8;
            stringValue = frame._11;
            clientConfig = frame._14;
            initResult = frame._17;
            response = frame._19;
            isMatch = frame._23 ? 1 : 0;
            jsonPayload = frame._25;
            httpResponse = frame._26;
            payloadError = frame._32;
            errorCause = frame._33;
            payloadJson = frame._39;
            keysArray = frame._42;
            keysValue = frame._44;
            keys = frame._47;
            keyIterator = frame._49;
            iteratorValue = frame._52;
            nextEntry = frame._53;
            nextResult = frame._57;
            jwk = frame._60;
            entryRecord = frame._62;
            putResult = frame._69;
            kidValue = frame._72;
            kidForMessage = frame._81;
            errorMessage = frame._84;
            putError = frame._87;
            responseError = frame._91;
            // The call-error and trapped-error flags and their cast errors are restored too,
            // because a resume at state 10 or state 6 reports the saved error directly rather than
            // working it out again from the response.
            isCallError = frame.$invocation$observabilityDesugaredBB2$isError ? 1 : 0;
            callError = frame.$invocation$observabilityDesugaredBB3$castedError;
            trappedError = frame.$observabilityDesugaredBB1$trappedError;
            isTrappedError = frame.$invocation$observabilityDesugaredBB5$isError ? 1 : 0;
            castedTrappedError = frame.$invocation$observabilityDesugaredBB6$castedError;
            // state is restored last, so the switch below jumps straight to the step that was in
            // progress; a fresh call leaves state at 0 and starts at the top.
            state = frame.state;
        }
        // The nested labelled blocks encode the method's jumps: "break label" continues just after
        // that block's closing brace. The innermost label, checkResponse, leads to the Response
        // type test; the outermost, suspend, leads to the frame save at the end. Reading a label
        // therefore means finding its closing brace, not its opening one.
        suspend: {
            rethrowTrappedError: {
                reportTrappedError: {
                    done: {
                        payloadErrorPrepared: {
                            preparePayloadError: {
                                readErrorMessage: {
                                    nilReturned: {
                                        returnNil: {
                                            loopDone: {
                                                putErrorPrepared: {
                                                    preparePutError: {
                                                        int loopStep;
                                                        runLoop: {
                                                            startLoop: {
                                                                firstNext: {
                                                                    createIterator: {
                                                                        readKeys: {
                                                                            checkPayload: {
                                                                                readPayload: {
                                                                                    callErrorPrepared: {
                                                                                        prepareCallError: {
                                                                                            checkResponse: {
                                                                                                // On a fresh call, case 0 falls through cases 1 to 5
                                                                                                // and then 9 or 10 in order, and every later case
                                                                                                // label is a re-entry point for a state saved at a
                                                                                                // yield. For example, a resumed state of 4 skips
                                                                                                // client creation and the observation start and goes
                                                                                                // straight to the GET.
                                                                                                switch (state) {
                                                                                                case 0:
                                                                                                {
                                                                                                // The config map must hold a jwksCache entry of the
                                                                                                // cache module's Cache type. If it does not,
                                                                                                // checkCast throws, so the method never goes on to
                                                                                                // fetch keys without a cache to write them into.
                                                                                                BmpStringValue jwksCacheKey = new BmpStringValue("jwksCache");
                                                                                                jwksCacheValue = jwksConfig.get(jwksCacheKey);
                                                                                                jwksCache = (ObjectValue) TypeChecker.checkCast(jwksCacheValue,
                                                                                                        ballerina.cache._2_0_0.___init.$type$Cache);
                                                                                                // The client object is created here but is only used
                                                                                                // after its $init$ call below. url and clientConfig
                                                                                                // are read now so that both are in the frame if
                                                                                                // initialisation yields.
                                                                                                newClient = new $value$Client((BObjectType) ballerina.http._1_0_0.___init.$type$Client);
                                                                                                BmpStringValue urlKey = new BmpStringValue("url");
                                                                                                stringValue = (BString) jwksConfig.get(urlKey);
                                                                                                tempString = new BmpStringValue("clientConfig");
                                                                                                clientConfig = (MapValue) jwksConfig.get(tempString);
                                                                                                }
                                                                                                case 1:
                                                                                                {
                                                                                                // state is set to 1 before the call, so a yield
                                                                                                // inside $init$ resumes at this case and calls
                                                                                                // $init$ again, which lets the client's own frame
                                                                                                // continue where it stopped. Each argument slot is
                                                                                                // followed by a boolean, the same value-and-flag
                                                                                                // layout as the Present parameters in this file's
                                                                                                // own signatures; both url and clientConfig are
                                                                                                // flagged true.
                                                                                                state = 1;
                                                                                                ObjectValue client = (ObjectValue) newClient;
                                                                                                Object[] args = new Object[4];
                                                                                                args[0] = stringValue;
                                                                                                args[1] = true;
                                                                                                args[2] = clientConfig;
                                                                                                args[3] = true;
                                                                                                initResult = client.call(strand, "$init$", args);
                                                                                                // A yield from $init$ returns before httpClient is
                                                                                                // assigned, so the saved frame keeps httpClient null
                                                                                                // and only newClient holds the object until the call
                                                                                                // completes.
                                                                                                if (strand.isYielded()) {
                                                                                                break suspend;
                                                                                                }
                                                                                                // The GET is given an empty path, so the request
                                                                                                // goes to the configured url itself. tempString is
                                                                                                // reused later for the kid and for the put-failure
                                                                                                // message.
                                                                                                httpClient = newClient;
                                                                                                tempString = new BmpStringValue("");
                                                                                                }
                                                                                                case 2:
                                                                                                case 3:
                                                                                                // States 3, 10 and 11, and the steps after
                                                                                                // reportTrappedError and rethrowTrappedError, share
                                                                                                // one pattern. If the strand is marked as blocked on
                                                                                                // an external call, the flag is cleared and any
                                                                                                // panic it left is rethrown, and the observation
                                                                                                // call is not made a second time. Otherwise the
                                                                                                // observation call runs normally.
                                                                                                state = 3;
                                                                                                if (strand.isBlockedOnExtern()) {
                                                                                                strand.blockedOnExtern = false;
                                                                                                if (strand.panic != null) {
                                                                                                BError panic = strand.panic;
                                                                                                strand.panic = null;
                                                                                                throw panic;
                                                                                                }
                                                                                                } else {
                                                                                                // Observation starts just before the GET and is
                                                                                                // stopped either at state 11 or on the trapped-error
                                                                                                // path. Each way out of the GET therefore stops the
                                                                                                // observation started here exactly once.
                                                                                                ObserveUtils.startCallableObservation(___init.$observabilityConst0,
                                                                                                        ___init.$observabilityConst1,
                                                                                                        ___init.$observabilityConst1,
                                                                                                        (ObjectValue) httpClient,
                                                                                                        ___init.$observabilityConst4,
                                                                                                        ___init.$observabilityConst2,
                                                                                                        ___init.$observabilityConst3);
                                                                                                }
                                                                                                if (strand.isYielded()) {
                                                                                                break suspend;
                                                                                                }
                                                                                                case 4:
                                                                                                // The GET is wrapped in try so that an ErrorValue
                                                                                                // panic or a StackOverflowError from the call is
                                                                                                // caught into trappedError instead of unwinding this
                                                                                                // method. A stack overflow is first turned into an
                                                                                                // error value by BallerinaErrors.trapError, so both
                                                                                                // kinds reach the same reporting path.
                                                                                                try {
                                                                                                state = 4;
                                                                                                ObjectValue client = (ObjectValue) httpClient;
                                                                                                Object[] args = new Object[4];
                                                                                                args[0] = tempString;
                                                                                                args[1] = true;
                                                                                                args[2] = null;
                                                                                                args[3] = false;
                                                                                                response = client.call(strand, "get", args);
                                                                                                } catch (ErrorValue e) {
                                                                                                trappedError = e;
                                                                                                } catch (StackOverflowError e) {
                                                                                                trappedError = BallerinaErrors.trapError(e);
                                                                                                }
                                                                                                // A yield here saves state 4 with trappedError still
                                                                                                // null. Resuming re-enters the try block and issues
                                                                                                // the GET again, so a panic during the resumed call
                                                                                                // is still caught.
                                                                                                if (strand.isYielded()) {
                                                                                                break suspend;
                                                                                                }
                                                                                                // trappedError is null when the call returned
                                                                                                // normally, so this test gives 0 and control moves
                                                                                                // on to inspect the response itself.
                                                                                                isTrappedError = TypeChecker.checkIsType(trappedError,
                                                                                                        BTypes.typeError) ? 1 : 0;
                                                                                                case 5:
                                                                                                {
                                                                                                // A trapped panic jumps past reportTrappedError's
                                                                                                // closing brace, where the error is reported,
                                                                                                // observation is stopped and the panic is rethrown.
                                                                                                // It never becomes a return value.
                                                                                                if (isTrappedError > 0) {
                                                                                                castedTrappedError = (ErrorValue) trappedError;
                                                                                                break reportTrappedError;
                                                                                                }
                                                                                                // A returned error, unlike a trapped panic, is an
                                                                                                // ordinary result of the GET. It is only reported to
                                                                                                // observability here, and it still flows on to the
                                                                                                // Response test and to the error return below.
                                                                                                isCallError = TypeChecker.checkIsType(response,
                                                                                                        BTypes.typeError) ? 1 : 0;
                                                                                                }
                                                                                                case 9:
                                                                                                {
                                                                                                // The plain break leaves the switch and lands on the
                                                                                                // state 11 step, where observation stops. Only an
                                                                                                // error response takes the extra reporting step in
                                                                                                // case 10.
                                                                                                if (isCallError <= 0) {
                                                                                                break;
                                                                                                }
                                                                                                callError = (ErrorValue) response;
                                                                                                }
                                                                                                case 10:
                                                                                                state = 10;
                                                                                                if (strand.isBlockedOnExtern()) {
                                                                                                strand.blockedOnExtern = false;
                                                                                                if (strand.panic != null) {
                                                                                                BError panic = strand.panic;
                                                                                                strand.panic = null;
                                                                                                throw panic;
                                                                                                }
                                                                                                } else {
                                                                                                // callError is set only when the response was an
                                                                                                // error. Because it is saved in the frame, a strand
                                                                                                // resumed at state 10 reports that same error.
                                                                                                ObserveUtils.reportError(callError);
                                                                                                }
                                                                                                if (strand.isYielded()) {
                                                                                                break suspend;
                                                                                                }
                                                                                                // After reporting, this break also reaches state 11,
                                                                                                // so an error response passes through the same
                                                                                                // stop-observation step and Response check as a
                                                                                                // successful one.
                                                                                                break;
                                                                                                // Cases 6 to 8 resume the trapped-error path: 6
                                                                                                // repeats the report, 7 goes to stopping observation
                                                                                                // before the rethrow, and 8 rethrows the
                                                                                                // trappedError restored from the frame.
                                                                                                case 6:
                                                                                                break reportTrappedError;
                                                                                                case 7:
                                                                                                break rethrowTrappedError;
                                                                                                case 8:
                                                                                                {
                                                                                                throw trappedError;
                                                                                                }
                                                                                                case 11:
                                                                                                break;
                                                                                                // From state 12 onward each case only routes
                                                                                                // control. Its break leaves the named block so
                                                                                                // execution continues at the step that was running
                                                                                                // when the strand yielded, and the values that step
                                                                                                // needs are already restored from the frame.
                                                                                                case 12:
                                                                                                break checkResponse;
                                                                                                case 13:
                                                                                                break readPayload;
                                                                                                case 14:
                                                                                                break checkPayload;
                                                                                                case 15:
                                                                                                break readErrorMessage;
                                                                                                case 16:
                                                                                                break preparePayloadError;
                                                                                                case 17:
                                                                                                break payloadErrorPrepared;
                                                                                                case 18:
                                                                                                {
                                                                                                break readKeys;
                                                                                                }
                                                                                                case 19:
                                                                                                break createIterator;
                                                                                                case 20:
                                                                                                break firstNext;
                                                                                                case 21:
                                                                                                break startLoop;
                                                                                                case 22:
                                                                                                // A labelled break cannot jump into the middle of
                                                                                                // the while loop, so states 22 to 25, 28 and 29 set
                                                                                                // loopStep and leave runLoop; the loop's own switch
                                                                                                // then continues at the matching step. States 28 and
                                                                                                // 29 both map to step 5, which leads back to step 0.
                                                                                                loopStep = 1;
                                                                                                break runLoop;
                                                                                                case 23:
                                                                                                loopStep = 2;
                                                                                                break runLoop;
                                                                                                case 24:
                                                                                                loopStep = 3;
                                                                                                break runLoop;
                                                                                                case 25:
                                                                                                loopStep = 4;
                                                                                                break runLoop;
                                                                                                case 26:
                                                                                                break preparePutError;
                                                                                                case 27:
                                                                                                break putErrorPrepared;
                                                                                                case 28:
                                                                                                {
                                                                                                loopStep = 5;
                                                                                                break runLoop;
                                                                                                }
                                                                                                case 29:
                                                                                                loopStep = 5;
                                                                                                break runLoop;
                                                                                                case 30:
                                                                                                break loopDone;
                                                                                                case 31:
                                                                                                break prepareCallError;
                                                                                                case 32:
                                                                                                break callErrorPrepared;
                                                                                                case 33:
                                                                                                {
                                                                                                break returnNil;
                                                                                                }
                                                                                                case 34:
                                                                                                break nilReturned;
                                                                                                case 35:
                                                                                                {
                                                                                                break done;
                                                                                                }
                                                                                                case 36:
                                                                                                break done;
                                                                                                // An unrecognised state leaves through suspend,
                                                                                                // which pushes a new frame with the same state and
                                                                                                // returns without doing any work.
                                                                                                default:
                                                                                                break suspend;
                                                                                                }
                                                                                                // A normal response and a reported error response
                                                                                                // both reach this point, so the observation started
                                                                                                // at state 3 is stopped here for every outcome
                                                                                                // except a trapped panic.
                                                                                                state = 11;
                                                                                                if (strand.isBlockedOnExtern()) {
                                                                                                strand.blockedOnExtern = false;
                                                                                                if (strand.panic != null) {
                                                                                                BError panic = strand.panic;
                                                                                                strand.panic = null;
                                                                                                throw panic;
                                                                                                }
                                                                                                } else {
                                                                                                ObserveUtils.stopObservation();
                                                                                                }
                                                                                                if (strand.isYielded()) {
                                                                                                break suspend;
                                                                                                }
                                                                                                // isMatch is a scratch flag reused for several
                                                                                                // unrelated tests. Here it records whether the GET
                                                                                                // produced an http Response object, which decides
                                                                                                // between reading the payload and returning an
                                                                                                // error.
                                                                                                isMatch = TypeChecker.checkIsType(response,
                                                                                                        ballerina.http._1_0_0.___init.$type$Response)
                                                                                                        ? 1 : 0;
                                                                                            }
                                                                                            // Anything other than a Response, including the
                                                                                            // error response already reported above, is wrapped
                                                                                            // with a fixed message and returned, not thrown.
                                                                                            if (isMatch > 0) {
                                                                                                httpResponse = (ObjectValue) response;
                                                                                                break readPayload;
                                                                                            }
                                                                                            // The original response value becomes the cause
                                                                                            // passed to prepareError, so details of the failed
                                                                                            // call are kept in the returned value.
                                                                                            errorMessage = new BmpStringValue("Failed to call JWKs endpoint to preload JWKs to the cache.");
                                                                                            responseError = response;
                                                                                        }
                                                                                        // Whatever prepareError returns becomes the method's
                                                                                        // result. Resuming at state 31 calls it again, and
                                                                                        // state 32 goes straight to the return.
                                                                                        state = 31;
                                                                                        result = jwt_errors.prepareError(strand, errorMessage,
                                                                                                true, responseError, true);
                                                                                        if (strand.isYielded()) {
                                                                                            break suspend;
                                                                                        }
                                                                                    }
                                                                                    break done;
                                                                                }
                                                                                state = 13;
                                                                                // getJsonPayload takes no arguments, and its result
                                                                                // is tested next against a union of http client
                                                                                // error types before anything treats it as JSON. A
                                                                                // yield resumes at state 13 and repeats the call.
                                                                                jsonPayload = httpResponse.call(strand, "getJsonPayload",
                                                                                        new Object[0]);
                                                                                if (strand.isYielded()) {
                                                                                    break suspend;
                                                                                }
                                                                                // All twenty http client error types are gathered
                                                                                // into one union so that a single checkIsType
                                                                                // decides whether reading the payload failed. Any
                                                                                // one of them counts. Adding another error type to
                                                                                // this test means enlarging both the array and its
                                                                                // declared size.
                                                                                BType[] clientErrorTypes = new BType[20];
                                                                                clientErrorTypes[0] = ballerina.http._1_0_0.___init.$type$FailoverAllEndpointsFailedError;
                                                                                clientErrorTypes[1] = ballerina.http._1_0_0.___init.$type$FailoverActionFailedError;
                                                                                clientErrorTypes[2] = ballerina.http._1_0_0.___init.$type$UpstreamServiceUnavailableError;
                                                                                clientErrorTypes[3] = ballerina.http._1_0_0.___init.$type$AllLoadBalanceEndpointsFailedError;
                                                                                clientErrorTypes[4] = ballerina.http._1_0_0.___init.$type$AllRetryAttemptsFailed;
                                                                                clientErrorTypes[5] = ballerina.http._1_0_0.___init.$type$IdleTimeoutError;
                                                                                clientErrorTypes[6] = ballerina.http._1_0_0.___init.$type$AuthenticationError;
                                                                                clientErrorTypes[7] = ballerina.http._1_0_0.___init.$type$AuthorizationError;
                                                                                clientErrorTypes[8] = ballerina.http._1_0_0.___init.$type$InitializingOutboundRequestError;
                                                                                clientErrorTypes[9] = ballerina.http._1_0_0.___init.$type$WritingOutboundRequestHeadersError;
                                                                                clientErrorTypes[10] = ballerina.http._1_0_0.___init.$type$WritingOutboundRequestBodyError;
                                                                                clientErrorTypes[11] = ballerina.http._1_0_0.___init.$type$InitializingInboundResponseError;
                                                                                clientErrorTypes[12] = ballerina.http._1_0_0.___init.$type$ReadingInboundResponseHeadersError;
                                                                                clientErrorTypes[13] = ballerina.http._1_0_0.___init.$type$ReadingInboundResponseBodyError;
                                                                                clientErrorTypes[14] = ballerina.http._1_0_0.___init.$type$UnsupportedActionError;
                                                                                clientErrorTypes[15] = ballerina.http._1_0_0.___init.$type$Http2ClientError;
                                                                                clientErrorTypes[16] = ballerina.http._1_0_0.___init.$type$MaximumWaitTimeExceededError;
                                                                                clientErrorTypes[17] = ballerina.http._1_0_0.___init.$type$SslError;
                                                                                clientErrorTypes[18] = ballerina.http._1_0_0.___init.$type$GenericClientError;
                                                                                clientErrorTypes[19] = ballerina.http._1_0_0.___init.$type$CookieHandlingError;
                                                                                isMatch = TypeChecker.checkIsType(jsonPayload,
                                                                                        new BUnionType(clientErrorTypes, 4, true)) ? 1 : 0;
                                                                            }
                                                                            // On a payload error, the returned error takes the
                                                                            // payload error's own message rather than the fixed
                                                                            // text used for a failed call, and keeps the
                                                                            // original error as its cause.
                                                                            if (isMatch > 0) {
                                                                                errorCause = jsonPayload;
                                                                                payloadError = (ErrorValue) TypeChecker.checkCast(errorCause,
                                                                                        BTypes.typeError);
                                                                                break readErrorMessage;
                                                                            }
                                                                        }
                                                                        // The body must be JSON with a keys member that
                                                                        // casts to an array of JSON; a body without such an
                                                                        // array makes checkCast throw instead of returning
                                                                        // an error. For example, {"keys": [{"kid": "k1"}]}
                                                                        // gives a one-element keys array.
                                                                        payloadJson = TypeChecker.checkCast(jsonPayload, BTypes.typeJSON);
                                                                        stringValue = new BmpStringValue("keys");
                                                                        keysValue = JSONUtils.getElement(payloadJson, stringValue);
                                                                        keysArray = (ArrayValue) TypeChecker.checkCast(keysValue,
                                                                                new BArrayType(BTypes.typeJSON, -1, false));
                                                                        keys = keysArray;
                                                                    }
                                                                    state = 19;
                                                                    // The iterator comes from the lang array module and
                                                                    // is cast to its iterator object type so that next
                                                                    // can be called on it by name. It is created once
                                                                    // and kept in the frame, so a resumed loop continues
                                                                    // from the same position.
                                                                    iteratorValue = array.iterator(strand, keys, true);
                                                                    if (strand.isYielded()) {
                                                                        break suspend;
                                                                    }
                                                                    keyIterator = (ObjectValue) TypeChecker.checkCast(iteratorValue,
                                                                            ballerina.lang_array._1_1_0.___init.$type$_anonType_1);
                                                                }
                                                                state = 20;
                                                                ObjectValue iteratorObject = keyIterator;
                                                                Object[] args = new Object[2];
                                                                args[0] = keyIterator;
                                                                args[1] = true;
                                                                // The first entry is fetched before the loop starts.
                                                                // Each later entry is fetched at loop step 2, one
                                                                // step before it is used, so the test at step 0
                                                                // always examines an entry already in nextEntry. The
                                                                // union cast accepts either an entry record or nil,
                                                                // and nil marks the end of the array.
                                                                nextResult = iteratorObject.call(strand, "next", args);
                                                                if (strand.isYielded()) {
                                                                    break suspend;
                                                                }
                                                                BType[] nextTypes = new BType[2];
                                                                nextTypes[0] = ballerina.lang_array._1_1_0.___init.$type$_anonType_0;
                                                                nextTypes[1] = BTypes.typeNull;
                                                                nextEntry = TypeChecker.checkCast(nextResult,
                                                                        new BUnionType(nextTypes, 1, false));
                                                            }
                                                            // loopStep 0 starts the loop at its end-of-array
                                                            // test. On resumption this line is reached only from
                                                            // state 21, because the other loop states set
                                                            // loopStep themselves.
                                                            loopStep = 0;
                                                        }
                                                        // Iterate over the keys and put each JWK into the cache under its kid
                                                        keyLoop: while (true) {
                                                            // loopStep runs a small state machine: 0 tests for
                                                            // another entry, 1 reads its value, 2 advances the
                                                            // iterator and reads the kid, 3 puts the key into
                                                            // the cache, 4 checks the put result, and 5 returns
                                                            // to 0. Steps that finish without yielding use
                                                            // continue; a yield breaks out of the switch to
                                                            // break suspend.
                                                            switch (loopStep) {
                                                                case 0:
                                                                    // A nil from next fails this test. This is also how
                                                                    // an empty keys array ends the loop at once: nothing
                                                                    // is cached and the method returns nil.
                                                                    isMatch = TypeChecker.checkIsType(nextEntry,
                                                                            ballerina.lang_array._1_1_0.___init.$type$_anonType_0)
                                                                            ? 1 : 0;
                                                                    loopStep = 1;
                                                                    continue;
                                                                case 1:
                                                                    {
                                                                        // Leaving through loopDone lands on the result =
                                                                        // null step after returnNil, so when every key is
                                                                        // cached the method returns nil.
                                                                        if (isMatch <= 0) {
                                                                            break loopDone;
                                                                        }
                                                                        entryRecord = (MapValue) nextEntry;
                                                                        tempString = new BmpStringValue("value");
                                                                        // Each array element is the JWK itself, held in the
                                                                        // value field of the entry record. It is taken out
                                                                        // before the iterator moves on, because nextEntry is
                                                                        // overwritten at the next step.
                                                                        jwk = entryRecord.get(tempString);
                                                                        loopStep = 2;
                                                                        continue;
                                                                    }
                                                                case 2:
                                                                    {
                                                                        // The iterator is advanced before the current key is
                                                                        // stored, so the following entry is ready for step 0
                                                                        // after the put. A strand resumed at state 23 calls
                                                                        // next again rather than skipping it.
                                                                        state = 23;
                                                                        ObjectValue iteratorObject = keyIterator;
                                                                        Object[] args = new Object[2];
                                                                        args[0] = keyIterator;
                                                                        args[1] = true;
                                                                        nextResult = iteratorObject.call(strand, "next", args);
                                                                        if (!strand.isYielded()) {
                                                                            BType[] nextTypes = new BType[2];
                                                                            nextTypes[0] = ballerina.lang_array._1_1_0.___init.$type$_anonType_0;
                                                                            nextTypes[1] = BTypes.typeNull;
                                                                            nextEntry = TypeChecker.checkCast(nextResult,
                                                                                    new BUnionType(nextTypes, 1, false));
                                                                            stringValue = new BmpStringValue("kid");
                                                                            // Every key must have a string kid. A missing or
                                                                            // non-string kid makes the cast throw and stops the
                                                                            // load, with the keys before it already in the
                                                                            // cache; for example, with k1 followed by a key
                                                                            // lacking kid, k1 stays cached when the exception
                                                                            // propagates.
                                                                            kidValue = JSONUtils.getElement(jwk, stringValue);
                                                                            tempString = (BString) TypeChecker.checkCast(kidValue,
                                                                                    BTypes.typeString);
                                                                            loopStep = 3;
                                                                            continue;
                                                                        }
                                                                        break;
                                                                    }
                                                                case 3:
                                                                    {
                                                                        // The JWK is stored under its kid, and the fifth and
                                                                        // sixth slots pass 0L with a false flag, in the same
                                                                        // value-and-flag layout as the other calls. A yield
                                                                        // resumes at state 24 and issues the put again.
                                                                        state = 24;
                                                                        ObjectValue cache = jwksCache;
                                                                        Object[] args = new Object[6];
                                                                        args[0] = tempString;
                                                                        args[1] = true;
                                                                        args[2] = jwk;
                                                                        args[3] = true;
                                                                        args[4] = 0L;
                                                                        args[5] = false;
                                                                        putResult = cache.call(strand, "put", args);
                                                                        if (!strand.isYielded()) {
                                                                            // Only a CacheError result counts as a failed put;
                                                                            // any other result lets the loop carry on to the
                                                                            // next key.
                                                                            isMatch = TypeChecker.checkIsType(putResult,
                                                                                    ballerina.cache._2_0_0.___init.$type$CacheError)
                                                                                    ? 1 : 0;
                                                                            loopStep = 4;
                                                                            continue;
                                                                        }
                                                                        break;
                                                                    }
                                                                case 4:
                                                                    {
                                                                        // A successful put moves to step 5, whose default
                                                                        // branch resets loopStep to 0, so the entry fetched
                                                                        // at step 2 is tested next.
                                                                        if (isMatch <= 0) {
                                                                            loopStep = 5;
                                                                            continue;
                                                                        }
                                                                        // On a failed put the message names the kid, read
                                                                        // again from the JWK. For a kid of k1 it reads
                                                                        // "Failed to put JWK for the kid: k1 to the cache.".
                                                                        // The first failing put stops the loop, so keys
                                                                        // after it are not cached.
                                                                        BString messagePrefix = new BmpStringValue("Failed to put JWK for the kid: ");
                                                                        kidForMessage = JSONUtils.getElement(jwk,
                                                                                new BmpStringValue("kid"));
                                                                        errorMessage = messagePrefix.concat((BString) TypeChecker.checkCast(kidForMessage,
                                                                                BTypes.typeString));
                                                                        stringValue = new BmpStringValue(" to the cache.");
                                                                        tempString = errorMessage.concat(stringValue);
                                                                        putError = (ErrorValue) putResult;
                                                                        // break keyLoop leaves both the loop and the
                                                                        // preparePutError block, landing on the prepareError
                                                                        // call that wraps putError with this message.
                                                                        break keyLoop;
                                                                    }
                                                                default:
                                                                    {
                                                                        loopStep = 0;
                                                                        continue;
                                                                    }
                                                            }
                                                            // Reached only when a call inside the loop yielded,
                                                            // since every step that completes without yielding
                                                            // uses continue.
                                                            break suspend;
                                                        }
                                                    }
                                                    // The error built from the failed put is returned as
                                                    // the result. Resuming at state 26 builds it again,
                                                    // and state 27 goes straight to the return.
                                                    state = 26;
                                                    result = jwt_errors.prepareError(strand, tempString, true, putError, true);
                                                    if (strand.isYielded()) {
                                                        break suspend;
                                                    }
                                                }
                                                break done;
                                            }
                                        }
                                        // Normal completion after every key was put: result is
                                        // nil. A strand resumed at state 33 restarts here, and one
                                        // at state 34 goes straight to the return.
                                        result = null;
                                    }
                                    break done;
                                }
                                // Reached only from a payload error: error.message extracts its
                                // text. On resumption at state 15 the call is repeated with
                                // payloadError restored from the frame.
                                state = 15;
                                stringValue = error.message(strand, payloadError, true);
                                if (strand.isYielded()) {
                                    break suspend;
                                }
                                tempString = stringValue;
                                errorCause = jsonPayload;
                            }
                            state = 16;
                            // The payload error itself becomes the cause of the returned error.
                            // State 16 repeats this call on resumption, and state 17 goes on to
                            // the return.
                            result = jwt_errors.prepareError(strand, tempString, true, errorCause, true);
                            if (strand.isYielded()) {
                                break suspend;
                            }
                        }
                    }
                    // This is the method's single normal exit. result is nil once all keys are
                    // cached; otherwise it is the value prepareError built for a failed call, a
                    // payload error or a failed put.
                    return result;
                }
                // Only a panic trapped around the GET reaches here. The error is reported now,
                // observation is stopped below, and the panic is then rethrown, so the caller sees
                // a panic rather than a returned error.
                state = 6;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                } else {
                    ObserveUtils.reportError(castedTrappedError);
                }
                if (strand.isYielded()) {
                    break suspend;
                }
            }
            state = 7;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                if (strand.panic != null) {
                    BError panic = strand.panic;
                    strand.panic = null;
                    throw panic;
                }
            } else {
                ObserveUtils.stopObservation();
            }
            // If the strand yielded during stopObservation, the rethrow waits. The frame is saved
            // with state 7, and on resumption this step runs again and then throws the restored
            // trappedError.
            if (!strand.isYielded()) {
                throw trappedError;
            }
        }
        // Save the current frame so the strand can resume here
        preloadJwksToCacheFrame frame = new preloadJwksToCacheFrame();
        // The frame stores every local, not only the ones the current state needs, so any state
        // can be resumed. httpClient and newClient are cast to ObjectValue as they are stored.
        frame._0 = result;
        frame._1 = jwksConfig;
        frame._syn0 = jwksConfigPresent;
        frame._2 = jwksCache;
        frame._4 = jwksCacheValue;
        frame._6 = tempString;
        frame._7 = (ObjectValue) httpClient;
        frame._8 = (ObjectValue) newClient;
        frame._11 = stringValue;
        frame._14 = clientConfig;
        frame._17 = initResult;
        frame._19 = response;
        frame._23 = isMatch != 0;
        frame._25 = jsonPayload;
        frame._26 = httpResponse;
        frame._32 = payloadError;
        frame._33 = errorCause;
        frame._39 = payloadJson;
        frame._42 = keysArray;
        frame._44 = keysValue;
        frame._47 = keys;
        frame._49 = keyIterator;
        frame._52 = iteratorValue;
        frame._53 = nextEntry;
        frame._57 = nextResult;
        frame._60 = jwk;
        frame._62 = entryRecord;
        frame._69 = putResult;
        frame._72 = kidValue;
        frame._81 = kidForMessage;
        frame._84 = errorMessage;
        frame._87 = putError;
        frame._91 = responseError;
        frame.$invocation$observabilityDesugaredBB2$isError = isCallError != 0;
        frame.$invocation$observabilityDesugaredBB3$castedError = callError;
        frame.$observabilityDesugaredBB1$trappedError = trappedError;
        frame.$invocation$observabilityDesugaredBB5$isError = isTrappedError != 0;
        frame.$invocation$observabilityDesugaredBB6$castedError = castedTrappedError;
        frame.state = state;
        // The frame is stored at resumeIndex and the index is advanced, the mirror of the pop at
        // the top. As every call in this file shows, a caller tests isYielded before it uses the
        // value returned here.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Sets the invocation context from the JWT payload: scheme, user, custom claims and scopes.
     */
    public static Object setInvocationContext(Strand strand, BString username, boolean usernamePresent,
            MapValue jwtPayload, boolean jwtPayloadPresent) {
        // As in the preload method, cancellation is checked before the frame stack is touched, so
        // a pending frame is left in place when the strand is cancelled.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // hasKey and isMatch are scratch flags reused across tests. Which of the two holds a given
        // result swaps between the scope and scp branches, so read each test's assignments rather
        // than its variable names.
        Object sub = null;
        BString tempString = null;
        BString userId = null;
        BString subject = null;
        int isMatch = 0;
        Object authScheme = null;
        Object usernameArg = null;
        Object userIdArg = null;
        Object setResult = null;
        Object customClaimsValue = null;
        MapValue customClaims = null;
        Object claimsSetResult = null;
        int hasKey = 0;
        Object scope = null;
        int isNonEmptyScope = 0;
        BString tempString2 = null;
        ArrayValue scopes = null;
        Object scopesSetResult = null;
        Object scp = null;
        int hasScpEntries = 0;
        long scpLength = 0L;
        ArrayValue scpArray = null;
        long length = 0L;
        Object clonedScp = null;
        TypedescValue targetTypedesc = null;
        TypedescValue stringArrayTypedesc = null;
        TypedescValue newTypedesc = null;
        Object cloneResult = null;
        ArrayValue scpStrings = null;
        Object scpSetResult = null;
        Object result = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Popping the frame also restores username and jwtPayload, so a resumed call continues
            // with the original arguments and ignores those it was re-invoked with.
            setInvocationContextFrame frame = (setInvocationContextFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            username = frame._1;
            usernamePresent = frame._syn0;
            jwtPayload = frame._2;
            jwtPayloadPresent = frame._syn1;
            sub = frame._3;
            tempString = frame._6;
            userId = frame._7;
            subject = frame._8;
            isMatch = frame._9 ? 1 : 0;
            authScheme = frame._15;
            usernameArg = frame._17;
            userIdArg = frame._19;
            setResult = frame._21;
            customClaimsValue = frame._22;
            customClaims = frame._29;
            claimsSetResult = frame._33;
            hasKey = frame._34 ? 1 : 0;
            scope = frame._38;
            isNonEmptyScope = frame._42 ? 1 : 0;
            tempString2 = frame._47;
            scopes = frame._54;
            scopesSetResult = frame._55;
            scp = frame._60;
            hasScpEntries = frame._64 ? 1 : 0;
            scpLength = frame._67;
            scpArray = frame._68;
            length = frame._70;
            clonedScp = frame._75;
            targetTypedesc = frame._79;
            stringArrayTypedesc = frame._80;
            newTypedesc = frame._81;
            cloneResult = frame._82;
            scpStrings = frame._85;
            scpSetResult = frame._87;
            state = frame.state;
        }
        suspend: {
            scopeEmpty: {
                scopesSet: {
                    setScopes: {
                        splitScope: {
                            checkScopeValue: {
                                scopeChecked: {
                                    scopeNotString: {
                                        checkScopeString: {
                                            noScp: {
                                                scpEmpty: {
                                                    cloneNotStringArray: {
                                                        scpScopesSet: {
                                                            setScpScopes: {
                                                                checkClonedScp: {
                                                                    cloneScp: {
                                                                        checkScpLength: {
                                                                            scpLengthRead: {
                                                                                readScpLength: {
                                                                                    scpNotArray: {
                                                                                        checkScpArray: {
                                                                                            checkScp: {
                                                                                                checkScpKey: {
                                                                                                checkScope: {
                                                                                                checkScopeKey: {
                                                                                                setCustomClaims: {
                                                                                                readCustomClaims: {
                                                                                                checkCustomClaims: {
                                                                                                setAuthContext: {
                                                                                                // On a fresh call, cases 0 and 1 run in sequence and
                                                                                                // leave the switch through a plain break. The later
                                                                                                // case labels let a resumed strand jump to its saved
                                                                                                // step, each one by breaking out of the labelled
                                                                                                // block that ends just before that step.
                                                                                                switch (state) {
                                                                                                case 0:
                                                                                                {
                                                                                                BmpStringValue subKey = new BmpStringValue("sub");
                                                                                                // A nil sub gives an empty subject, so the user id
                                                                                                // set below becomes an empty string rather than nil.
                                                                                                // Any other sub is cast to a string and used as it
                                                                                                // is.
                                                                                                sub = jwtPayload.get(subKey);
                                                                                                isMatch = TypeChecker.checkIsType(sub, BTypes.typeNull)
                                                                                                        ? 1 : 0;
                                                                                                }
                                                                                                case 1:
                                                                                                {
                                                                                                // For example, a payload whose sub is nil sets
                                                                                                // subject to "" and leaves the switch here; a
                                                                                                // payload with sub "alice" takes the cast below and
                                                                                                // falls into case 3, which leaves the switch the
                                                                                                // same way.
                                                                                                if (isMatch > 0) {
                                                                                                subject = new BmpStringValue("");
                                                                                                break;
                                                                                                }
                                                                                                subject = (BString) sub;
                                                                                                }
                                                                                                case 3:
                                                                                                {
                                                                                                break;
                                                                                                }
                                                                                                case 2:
                                                                                                {
                                                                                                break;
                                                                                                }
                                                                                                case 4:
                                                                                                // Cases 4 to 32 only route control back into the
                                                                                                // body, while cases 6, 33, 34 and 35 return the
                                                                                                // restored result at once, because those states mark
                                                                                                // points after which nothing remains to do.
                                                                                                break setAuthContext;
                                                                                                case 5:
                                                                                                break checkCustomClaims;
                                                                                                case 6:
                                                                                                {
                                                                                                return result;
                                                                                                }
                                                                                                case 7:
                                                                                                {
                                                                                                break readCustomClaims;
                                                                                                }
                                                                                                case 8:
                                                                                                break setCustomClaims;
                                                                                                case 9:
                                                                                                break checkScopeKey;
                                                                                                case 10:
                                                                                                break checkScope;
                                                                                                case 11:
                                                                                                break checkScopeString;
                                                                                                case 12:
                                                                                                break scopeChecked;
                                                                                                case 13:
                                                                                                break scopeNotString;
                                                                                                case 14:
                                                                                                break checkScopeValue;
                                                                                                case 15:
                                                                                                break splitScope;
                                                                                                case 16:
                                                                                                break setScopes;
                                                                                                case 17:
                                                                                                break scopesSet;
                                                                                                case 18:
                                                                                                break scopeEmpty;
                                                                                                case 19:
                                                                                                break checkScpKey;
                                                                                                case 20:
                                                                                                break checkScp;
                                                                                                case 21:
                                                                                                break checkScpArray;
                                                                                                case 22:
                                                                                                break readScpLength;
                                                                                                case 23:
                                                                                                break scpLengthRead;
                                                                                                case 24:
                                                                                                break scpNotArray;
                                                                                                case 25:
                                                                                                break checkScpLength;
                                                                                                case 26:
                                                                                                break cloneScp;
                                                                                                case 27:
                                                                                                break checkClonedScp;
                                                                                                case 28:
                                                                                                break setScpScopes;
                                                                                                case 29:
                                                                                                break scpScopesSet;
                                                                                                case 30:
                                                                                                break cloneNotStringArray;
                                                                                                case 31:
                                                                                                break scpEmpty;
                                                                                                case 32:
                                                                                                break noScp;
                                                                                                case 33:
                                                                                                {
                                                                                                return result;
                                                                                                }
                                                                                                case 34:
                                                                                                {
                                                                                                return result;
                                                                                                }
                                                                                                case 35:
                                                                                                {
                                                                                                return result;
                                                                                                }
                                                                                                default:
                                                                                                break suspend;
                                                                                                }
                                                                                                // The subject becomes the user id. The scheme "jwt",
                                                                                                // the username and the user id are each cast to a
                                                                                                // string-or-nil union before the call.
                                                                                                userId = subject;
                                                                                                tempString = new BmpStringValue("jwt");
                                                                                                BType[] schemeTypes = new BType[2];
                                                                                                schemeTypes[0] = BTypes.typeString;
                                                                                                schemeTypes[1] = BTypes.typeNull;
                                                                                                authScheme = TypeChecker.checkCast(tempString,
                                                                                                        new BUnionType(schemeTypes, 7, true));
                                                                                                BType[] usernameTypes = new BType[2];
                                                                                                usernameTypes[0] = BTypes.typeString;
                                                                                                usernameTypes[1] = BTypes.typeNull;
                                                                                                usernameArg = TypeChecker.checkCast(username,
                                                                                                        new BUnionType(usernameTypes, 7, true));
                                                                                                BType[] userIdTypes = new BType[2];
                                                                                                userIdTypes[0] = BTypes.typeString;
                                                                                                userIdTypes[1] = BTypes.typeNull;
                                                                                                userIdArg = TypeChecker.checkCast(userId,
                                                                                                        new BUnionType(userIdTypes, 7, true));
                                                                                                }
                                                                                                // The first setter call passes scheme, username and
                                                                                                // user id flagged true and the last two slots as
                                                                                                // null with false. The later calls flag only the
                                                                                                // claim map or only the scopes, so each call passes
                                                                                                // a different group of arguments. Resumption at
                                                                                                // state 4 repeats this call.
                                                                                                state = 4;
                                                                                                setResult = invocation_context.setInvocationContext(strand,
                                                                                                        authScheme, true, usernameArg, true, userIdArg, true, null,
                                                                                                        false, null, false);
                                                                                                if (strand.isYielded()) {
                                                                                                break suspend;
                                                                                                }
                                                                                                // Custom claims are optional: a payload without them
                                                                                                // returns nil after the first call and sets no
                                                                                                // scopes. Only the customClaims map is searched for
                                                                                                // scope or scp, never the top-level payload.
                                                                                                tempString = new BmpStringValue("customClaims");
                                                                                                customClaimsValue = jwtPayload.get(tempString);
                                                                                                isMatch = TypeChecker.checkIsType(customClaimsValue, BTypes.typeNull)
                                                                                                        ? 1 : 0;
                                                                                                }
                                                                                                // This early return is the only exit between the
                                                                                                // identity call and the claims call, so a payload
                                                                                                // with no customClaims never reaches the scope
                                                                                                // logic.
                                                                                                if (isMatch > 0) {
                                                                                                result = null;
                                                                                                return result;
                                                                                                }
                                                                                                }
                                                                                                // customClaims must be a map of JSON, or the cast
                                                                                                // throws, by which point the scheme and user have
                                                                                                // already been passed to the setter.
                                                                                                customClaims = (MapValue) TypeChecker.checkCast(customClaimsValue,
                                                                                                        new BMapType(BTypes.typeJSON, false));
                                                                                                }
                                                                                                // The whole claim map is passed in the last argument
                                                                                                // pair; state 8 repeats this call on resumption.
                                                                                                state = 8;
                                                                                                claimsSetResult = invocation_context.setInvocationContext(strand,
                                                                                                        null, false, null, false, null, false,
                                                                                                        null, false, customClaims, true);
                                                                                                if (strand.isYielded()) {
                                                                                                break suspend;
                                                                                                }
                                                                                                tempString = new BmpStringValue("scope");
                                                                                                }
                                                                                                state = 9;
                                                                                                // A scope claim takes priority: when that key
                                                                                                // exists, scp is never consulted, even if scope is
                                                                                                // empty or is not a string.
                                                                                                isMatch = map.hasKey(strand, customClaims, true, tempString,
                                                                                                        true) ? 1 : 0;
                                                                                                if (strand.isYielded()) {
                                                                                                break suspend;
                                                                                                }
                                                                                                hasKey = isMatch;
                                                                                                }
                                                                                                // For example, customClaims of {"scope": 5, "scp":
                                                                                                // ["a"]} sets no scopes, because scope is present
                                                                                                // but is not a string and the scp branch is skipped.
                                                                                                if (hasKey > 0) {
                                                                                                BmpStringValue scopeKey = new BmpStringValue("scope");
                                                                                                scope = customClaims.get(scopeKey);
                                                                                                isMatch = TypeChecker.checkIsType(scope,
                                                                                                        BTypes.typeString) ? 1 : 0;
                                                                                                break checkScopeString;
                                                                                                }
                                                                                                tempString = new BmpStringValue("scp");
                                                                                                }
                                                                                                state = 19;
                                                                                                // Without a scope key, the scp key is checked next.
                                                                                                // When it is missing too, the method leaves through
                                                                                                // noScp and returns nil, having set only identity
                                                                                                // and claims.
                                                                                                hasKey = map.hasKey(strand, customClaims, true, tempString,
                                                                                                        true) ? 1 : 0;
                                                                                                if (strand.isYielded()) {
                                                                                                break suspend;
                                                                                                }
                                                                                                isMatch = hasKey;
                                                                                            }
                                                                                            if (isMatch <= 0) {
                                                                                                break noScp;
                                                                                            }
                                                                                            tempString2 = new BmpStringValue("scp");
                                                                                            scp = customClaims.get(tempString2);
                                                                                            // scp counts only when it is an array of JSON. A
                                                                                            // plain string scp takes the scpNotArray path, which
                                                                                            // sets hasScpEntries to 0, so no scopes are set.
                                                                                            hasKey = TypeChecker.checkIsType(scp,
                                                                                                    new BArrayType(BTypes.typeJSON, -1, false)) ? 1 : 0;
                                                                                        }
                                                                                        if (hasKey > 0) {
                                                                                            scpArray = (ArrayValue) scp;
                                                                                            break readScpLength;
                                                                                        }
                                                                                        hasScpEntries = 0;
                                                                                    }
                                                                                    break checkScpLength;
                                                                                }
                                                                                state = 22;
                                                                                // The length comes from the lang array module.
                                                                                // scpLength keeps the count, and length is then
                                                                                // reused as the zero bound, so hasScpEntries is 1
                                                                                // only for a count above zero. An empty array gives
                                                                                // 0 <= 0 and sets nothing.
                                                                                length = array.length(strand, scpArray, true);
                                                                                if (strand.isYielded()) {
                                                                                    break suspend;
                                                                                }
                                                                                scpLength = length;
                                                                                length = 0L;
                                                                                hasScpEntries = scpLength <= length ? 0 : 1;
                                                                            }
                                                                        }
                                                                        // An empty or non-array scp leaves through scpEmpty
                                                                        // and returns nil without another setter call.
                                                                        if (hasScpEntries <= 0) {
                                                                            break scpEmpty;
                                                                        }
                                                                        scpArray = (ArrayValue) scp;
                                                                        // A typedesc for an array of strings is built here
                                                                        // and handed to cloneWithType, which converts the
                                                                        // JSON array into a new string array and leaves scp
                                                                        // in the claim map as it was.
                                                                        newTypedesc = new TypedescValueImpl(new BArrayType(BTypes.typeString,
                                                                                -1, false), new MapValue[0]);
                                                                        stringArrayTypedesc = newTypedesc;
                                                                        targetTypedesc = stringArrayTypedesc;
                                                                    }
                                                                    state = 26;
                                                                    cloneResult = value.cloneWithType(strand, scpArray, true,
                                                                            targetTypedesc, true);
                                                                    if (strand.isYielded()) {
                                                                        break suspend;
                                                                    }
                                                                    clonedScp = cloneResult;
                                                                    // The clone result is tested rather than cast. When
                                                                    // it is not an array of strings, for example because
                                                                    // an element of scp is a number and the conversion
                                                                    // fails, the method returns nil and sets no scopes.
                                                                    isMatch = TypeChecker.checkIsType(clonedScp,
                                                                            new BArrayType(BTypes.typeString, -1, false)) ? 1 : 0;
                                                                }
                                                                if (isMatch <= 0) {
                                                                    break cloneNotStringArray;
                                                                }
                                                                scpStrings = (ArrayValue) clonedScp;
                                                            }
                                                            state = 28;
                                                            // The converted array goes in the scopes slot, the
                                                            // fourth argument pair. For scp ["read", "write"]
                                                            // the scopes are exactly those two strings, in the
                                                            // same order.
                                                            scpSetResult = invocation_context.setInvocationContext(strand,
                                                                    null, false, null, false, null, false, scpStrings, true,
                                                                    null, false);
                                                            if (strand.isYielded()) {
                                                                break suspend;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Every scp outcome, whether scopes were set or not,
                                            // ends here with a nil return.
                                            result = null;
                                            return result;
                                        }
                                        // A string scope counts only when it is not equal to the
                                        // empty string. A non-string scope is treated like an
                                        // empty one: isNonEmptyScope is 0 and nothing is split.
                                        if (isMatch > 0) {
                                            isNonEmptyScope = !TypeChecker.isEqual((BString) scope, new BmpStringValue("")) ? 1 : 0;
                                            break scopeChecked;
                                        }
                                        isNonEmptyScope = 0;
                                    }
                                    break checkScopeValue;
                                }
                            }
                            // Only a non-empty string scope gets past this test; every other case
                            // returns nil through scopeEmpty.
                            if (isNonEmptyScope <= 0) {
                                break scopeEmpty;
                            }
                            tempString = (BString) scope;
                            tempString2 = new BmpStringValue(" ");
                        }
                        state = 15;
                        // split is called on the scope string with a single space as the
                        // separator, so a scope of "read write" becomes ["read", "write"]. State
                        // 15 repeats the split after a yield.
                        scopes = natives.split(strand, tempString, true, tempString2, true);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                    }
                    state = 16;
                    // The split result goes in the same scopes slot the scp path uses, so a token
                    // with "read write" in scope and one with ["read", "write"] in scp set the
                    // same scopes.
                    scopesSetResult = invocation_context.setInvocationContext(strand, null, false, null, false, null, false,
                            scopes, true, null, false);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                }
            }
            // Every scope path ends with a nil result, so the method returns nil whenever it
            // finishes without throwing.
            result = null;
            return result;
        }
        // Save the current frame so the strand can resume here
        setInvocationContextFrame frame = new setInvocationContextFrame();
        // As in the preload method, every local is copied into a new frame before it is pushed at
        // resumeIndex; the int flags are stored as booleans and turned back into 0 or 1 at the
        // top.
        frame._0 = result;
        frame._1 = username;
        frame._syn0 = usernamePresent;
        frame._2 = jwtPayload;
        frame._syn1 = jwtPayloadPresent;
        frame._3 = sub;
        frame._6 = tempString;
        frame._7 = userId;
        frame._8 = subject;
        frame._9 = isMatch != 0;
        frame._15 = authScheme;
        frame._17 = usernameArg;
        frame._19 = userIdArg;
        frame._21 = setResult;
        frame._22 = customClaimsValue;
        frame._29 = customClaims;
        frame._33 = claimsSetResult;
        frame._34 = hasKey != 0;
        frame._38 = scope;
        frame._42 = isNonEmptyScope != 0;
        frame._47 = tempString2;
        frame._54 = scopes;
        frame._55 = scopesSetResult;
        frame._60 = scp;
        frame._64 = hasScpEntries != 0;
        frame._67 = scpLength;
        frame._68 = scpArray;
        frame._70 = length;
        frame._75 = clonedScp;
        frame._79 = targetTypedesc;
        frame._80 = stringArrayTypedesc;
        frame._81 = newTypedesc;
        frame._82 = cloneResult;
        frame._85 = scpStrings;
        frame._87 = scpSetResult;
        frame.state = state;
        // Advancing resumeIndex after the store keeps this frame above any callee frame pushed
        // earlier during the same yield.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds the annotation map marking a value as tainted.
     */
    public static MapValue $annot_func$1(Strand strand) {
        // The same cancellation guard as the other methods runs before any pending frame is
        // popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object annotations = null;
        int state = 0;
        // A pending frame is popped even though state 0 is the only step that does work; states 1
        // to 3 just return the restored annotations map.
        if (strand.resumeIndex > 0) {
            $annot_func$1Frame frame = ($annot_func$1Frame) strand.frames[--strand.resumeIndex];
            annotations = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // The result is a fresh map of any with one entry, the tainted annotation key
                    // mapped to true. A new map is built on each call that starts at state 0, so
                    // two calls do not return the same map object.
                    TypedescValue mapTypedesc = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                    BmpStringValue taintedKey = new BmpStringValue("ballerina/lang.annotations:1.0.0:tainted");
                    Boolean tainted = true;
                    MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                    entries[0] = new MappingInitialValueEntry.KeyValueEntry(taintedKey, tainted);
                    annotations = mapTypedesc.instantiate(strand, entries);
                }
            case 1:
                {
                    break;
                }
            case 2:
                {
                    break;
                }
            case 3:
                break;
            // Only a restored state outside 0 to 3 reaches default. It pushes a frame with that
            // state and returns the restored annotations, so the unrecognised state stays pending.
            default:
                {
                    $annot_func$1Frame frame = new $annot_func$1Frame();
                    frame._0 = (MapValue) annotations;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return (MapValue) annotations;
                }
        }
        // Falling through from case 0, or breaking out of cases 1 to 3, ends here and returns the
        // map just built or the one restored from the frame.
        return (MapValue) annotations;
    }

    /**
     * Builds the annotation map for the return value.
     */
    public static MapValue $annot_func$0(Strand strand) {
        // Cancellation is checked before the frame stack is touched, as in every method here.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue mapTypedesc = null;
        BString returnsKey = null;
        MapValue returnsAnnotations = null;
        Object annotations = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$0Frame frame = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
            annotations = frame._0;
            mapTypedesc = frame._1;
            returnsKey = frame._3;
            returnsAnnotations = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // The map typedesc and the key are created before the nested call so both are
                    // in the frame if it yields; resuming at state 1 skips creating them again.
                    mapTypedesc = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                    returnsKey = new BmpStringValue("$returns$");
                }
            case 1:
                {
                    state = 1;
                    // The nested helper builds the inner map placed under the "$returns$" key. If
                    // it yields, the break skips building the outer map, and this method pushes
                    // its frame on top of the helper's.
                    returnsAnnotations = $annot_func$1(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                    MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                    entries[0] = new MappingInitialValueEntry.KeyValueEntry(returnsKey, returnsAnnotations);
                    // For example, the outer map ends up as {"$returns$": {tainted key: true}}:
                    // one map holding one map with a single boolean entry.
                    annotations = mapTypedesc.instantiate(strand, entries);
                }
            case 2:
                {
                    // Cases 2 to 4 return the map as it stands. A fresh call reaches case 2 by
                    // falling through, and a strand resumed in one of these states returns the
                    // restored map.
                    return (MapValue) annotations;
                }
            case 3:
                {
                    return (MapValue) annotations;
                }
            case 4:
                {
                    return (MapValue) annotations;
                }
            // Only an unrecognised state or a yield inside the helper call reaches the frame save
            // below.
            default:
                break;
        }
        // state is 1 after a yield, so on resumption the helper is called again and can pop its
        // own frame.
        $annot_func$0Frame frame = new $annot_func$0Frame();
        frame._0 = (MapValue) annotations;
        frame._1 = mapTypedesc;
        frame._3 = returnsKey;
        frame._4 = returnsAnnotations;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return (MapValue) annotations;
    }

    /**
     * Builds the annotation map marking a value as tainted.
     */
    public static MapValue $annot_func$18(Strand strand) {
        // This helper mirrors $annot_func$1 and starts with the same cancellation guard.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object annotations = null;
        int state = 0;
        // A popped frame restores annotations and state; only state 0 builds anything, and states
        // 1 to 3 return the restored map.
        if (strand.resumeIndex > 0) {
            $annot_func$18Frame frame = ($annot_func$18Frame) strand.frames[--strand.resumeIndex];
            annotations = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // Builds the same single-entry map as $annot_func$1, the tainted key mapped to
                    // true, as a new map of any on each call that starts at state 0; the two
                    // helpers return equal maps.
                    TypedescValue mapTypedesc = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                    BmpStringValue taintedKey = new BmpStringValue("ballerina/lang.annotations:1.0.0:tainted");
                    Boolean tainted = true;
                    MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                    entries[0] = new MappingInitialValueEntry.KeyValueEntry(taintedKey, tainted);
                    annotations = mapTypedesc.instantiate(strand, entries);
                }
            case 1:
                {
                    break;
                }
            case 2:
                {
                    break;
                }
            case 3:
                break;
            // An unrecognised restored state is pushed back in a new frame unchanged, so the
            // strand can resume it again later.
            default:
                {
                    $annot_func$18Frame frame = new $annot_func$18Frame();
                    frame._0 = (MapValue) annotations;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return (MapValue) annotations;
                }
        }
        // Reached after building the map in case 0 or from a resumed state 1 to 3.
        return (MapValue) annotations;
    }

    /**
     * Builds the annotation map for the return value.
     */
    public static MapValue $annot_func$17(Strand strand) {
        // As in $annot_func$0, cancellation is checked before any frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue mapTypedesc = null;
        BString returnsKey = null;
        MapValue returnsAnnotations = null;
        Object annotations = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$17Frame frame = ($annot_func$17Frame) strand.frames[--strand.resumeIndex];
            annotations = frame._0;
            mapTypedesc = frame._1;
            returnsKey = frame._3;
            returnsAnnotations = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // Creating the typedesc and the "$returns$" key before the nested call keeps
                    // both in the frame if that call yields.
                    mapTypedesc = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                    returnsKey = new BmpStringValue("$returns$");
                }
            case 1:
                {
                    state = 1;
                    // Nests the map from $annot_func$18 instead of $annot_func$1, so the result is
                    // equal in content to what $annot_func$0 returns.
                    returnsAnnotations = $annot_func$18(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                    MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                    entries[0] = new MappingInitialValueEntry.KeyValueEntry(returnsKey, returnsAnnotations);
                    // The outer map holds one entry, "$returns$" mapped to the tainted map, and is
                    // built only after the nested helper completes without yielding.
                    annotations = mapTypedesc.instantiate(strand, entries);
                }
            case 2:
                {
                    return (MapValue) annotations;
                }
            case 3:
                {
                    return (MapValue) annotations;
                }
            case 4:
                {
                    return (MapValue) annotations;
                }
            // An unrecognised state breaks to the frame save, just as a yield in the nested call
            // does.
            default:
                break;
        }
        // The saved state is 1 after a yield, so resumption calls $annot_func$18 again and it
        // continues from its own frame.
        $annot_func$17Frame frame = new $annot_func$17Frame();
        frame._0 = (MapValue) annotations;
        frame._1 = mapTypedesc;
        frame._3 = returnsKey;
        frame._4 = returnsAnnotations;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return (MapValue) annotations;
    }
}
