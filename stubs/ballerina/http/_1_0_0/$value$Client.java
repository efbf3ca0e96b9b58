// Stand-in for the http module's Client object: a plain GET through java.net.http.
package ballerina.http._1_0_0;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$Client extends ObjectValue {
    private String url;

    public $value$Client(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
            case "$init$":
                // The client configuration passed after the URL is ignored here, unlike the http
                // module's Client, which applies its timeout, secure socket and other settings.
                url = ((BString) args[0]).getValue();
                return null;
            case "get":
                try {
                    HttpRequest request = HttpRequest.newBuilder(URI.create(url + args[0])).GET().build();
                    HttpResponse<String> response = HttpClient.newHttpClient().send(request,
                            HttpResponse.BodyHandlers.ofString());
                    return new $value$Response((BObjectType) ___init.$type$Response, response.body());
                } catch (Exception e) {
                    return new ErrorValue(___init.$type$GenericClientError,
                            StringUtils.fromString("GET " + url + args[0] + " failed: " + e), null,
                            new MapValueImpl<>());
                }
            default:
                throw new IllegalArgumentException("No such method in Client: " + funcName);
        }
    }
}
