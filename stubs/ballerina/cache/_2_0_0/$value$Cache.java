// Stand-in for the cache module's Cache object: entries kept in memory; callers give no max age, so none expire.
package ballerina.cache._2_0_0;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Cache extends ObjectValue {
    /**
     * Grows without bound here, unlike the cache module's Cache, which evicts entries once its
     * capacity is reached.
     */
    private final Map<Object, Object> entries = new HashMap<>();

    public $value$Cache(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
            case "$init$":
                return null;
            case "put":
                entries.put(args[0], args[2]);
                return null;
            case "get":
                return entries.get(args[0]);
            case "invalidate":
                entries.remove(args[0]);
                return null;
            default:
                throw new IllegalArgumentException("No such method in Cache: " + funcName);
        }
    }
}
