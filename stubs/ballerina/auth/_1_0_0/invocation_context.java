// Stand-in for the auth module's invocation context: one InvocationContext record per strand.
package ballerina.auth._1_0_0;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.api.BString;

public class invocation_context {

    public static MapValue getInvocationContext(Strand strand) {
        MapValue context = (MapValue) strand.getProperty("InvocationContext");
        if (context == null) {
            context = new MapValueImpl<BString, Object>(___init.$type$InvocationContext);
            strand.setProperty("InvocationContext", context);
        }
        return context;
    }

    // Sets the values that are given; nil ones leave the context as it is.
    public static Object setInvocationContext(Strand strand, Object scheme, boolean schemeFlag, Object username,
                                              boolean usernameFlag, Object userId, boolean userIdFlag, Object scopes,
                                              boolean scopesFlag, Object claims, boolean claimsFlag) {
        MapValue context = getInvocationContext(strand);
        String[] keys = {"scheme", "username", "userId", "scopes", "claims"};
        Object[] values = {scheme, username, userId, scopes, claims};
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) {
                context.put(StringUtils.fromString(keys[i]), values[i]);
            }
        }
        return null;
    }
}
