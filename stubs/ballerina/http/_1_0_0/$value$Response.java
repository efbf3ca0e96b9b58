// Stand-in for the http module's Response object: holds the body text of a GET.
package ballerina.http._1_0_0;

import ballerina.lang_value._1_0_0.value;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Response extends ObjectValue {
    private final String body;

    public $value$Response(BObjectType type, String body) {
        super(type);
        this.body = body;
    }

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        // getJsonPayload is the only method called on a response.
        Object json = value.fromJsonString(strand, StringUtils.fromString(body), true);
        if (json instanceof ErrorValue cause) {
            return new ErrorValue(___init.$type$GenericClientError,
                    StringUtils.fromString("The response body is not JSON"),
                    cause, new MapValueImpl<>());
        }
        return json;
    }
}
