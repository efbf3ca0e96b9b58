// Stand-in for the http module's initialiser: lifecycle, the Client and Response object types, ClientConfiguration
// and the client error types.
package ballerina.http._1_0_0;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

/**
 * Unlike the http module's own initialiser, init and stop run no module code, and start only sets
 * both flags; the object, record and error types are built once in the static block.
 */
public class ___init {
    public static boolean $moduleStartAttempted, $moduleStarted;
    public static BType $type$Client, $type$Response, $type$ClientConfiguration;
    public static BType $type$FailoverAllEndpointsFailedError, $type$FailoverActionFailedError,
            $type$UpstreamServiceUnavailableError, $type$AllLoadBalanceEndpointsFailedError,
            $type$AllRetryAttemptsFailed, $type$IdleTimeoutError, $type$AuthenticationError,
            $type$AuthorizationError, $type$InitializingOutboundRequestError,
            $type$WritingOutboundRequestHeadersError, $type$WritingOutboundRequestBodyError,
            $type$InitializingInboundResponseError, $type$ReadingInboundResponseHeadersError,
            $type$ReadingInboundResponseBodyError, $type$UnsupportedActionError, $type$Http2ClientError,
            $type$MaximumWaitTimeExceededError, $type$SslError, $type$GenericClientError, $type$CookieHandlingError;

    private static final BPackage PKG = new BPackage("ballerina", "http", "1.0.0");

    static {
        $type$Client = new BObjectType("Client", PKG, 1);
        $type$Response = new BObjectType("Response", PKG, 1);
        // No field is read by the stand-in client, so the record is open and takes any settings.
        BRecordType clientConfig = new BRecordType("ClientConfiguration", PKG, 1, false, 6);
        clientConfig.setFields(new LinkedHashMap<>());
        clientConfig.restFieldType = BTypes.typeAnydata;
        $type$ClientConfiguration = clientConfig;
        $type$FailoverAllEndpointsFailedError = error("FailoverAllEndpointsFailedError");
        $type$FailoverActionFailedError = error("FailoverActionFailedError");
        $type$UpstreamServiceUnavailableError = error("UpstreamServiceUnavailableError");
        $type$AllLoadBalanceEndpointsFailedError = error("AllLoadBalanceEndpointsFailedError");
        $type$AllRetryAttemptsFailed = error("AllRetryAttemptsFailed");
        $type$IdleTimeoutError = error("IdleTimeoutError");
        $type$AuthenticationError = error("AuthenticationError");
        $type$AuthorizationError = error("AuthorizationError");
        $type$InitializingOutboundRequestError = error("InitializingOutboundRequestError");
        $type$WritingOutboundRequestHeadersError = error("WritingOutboundRequestHeadersError");
        $type$WritingOutboundRequestBodyError = error("WritingOutboundRequestBodyError");
        $type$InitializingInboundResponseError = error("InitializingInboundResponseError");
        $type$ReadingInboundResponseHeadersError = error("ReadingInboundResponseHeadersError");
        $type$ReadingInboundResponseBodyError = error("ReadingInboundResponseBodyError");
        $type$UnsupportedActionError = error("UnsupportedActionError");
        $type$Http2ClientError = error("Http2ClientError");
        $type$MaximumWaitTimeExceededError = error("MaximumWaitTimeExceededError");
        $type$SslError = error("SslError");
        $type$GenericClientError = error("GenericClientError");
        $type$CookieHandlingError = error("CookieHandlingError");
    }

    /**
     * Each error type is made from its name alone, with no detail record, whereas the http
     * module's client errors each carry one.
     */
    private static BType error(String name) {
        return new BErrorType(name, PKG);
    }

    public static Object ballerina_http_1_0_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_http_1_0_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_http_1_0_0__stop_(Strand strand) {
        return null;
    }
}
