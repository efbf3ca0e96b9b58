// Stand-in for the cache module's Cache object: entries kept in memory, oldest dropped beyond the capacity.
package ballerina.cache._2_0_0;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$Cache extends ObjectValue {
    private static final int CAPACITY = 100;

    // An entry expires at the given epoch millis; -1 never expires.
    private record Entry(Object value, long expiresAt) {
    }

    private final Map<Object, Entry> entries = new LinkedHashMap<>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Entry> eldest) {
            return size() > CAPACITY;
        }
    };

    public $value$Cache(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
            case "$init$":
                return null;
            case "put":
                long maxAge = (boolean) args[5] ? (long) args[4] : -1;
                entries.put(args[0], new Entry(args[2], maxAge > 0 ? System.currentTimeMillis() + maxAge * 1000 : -1));
                return null;
            case "get":
                Entry entry = live(args[0]);
                return entry == null ? null : entry.value();
            case "hasKey":
                return live(args[0]) != null;
            case "invalidate":
                entries.remove(args[0]);
                return null;
            default:
                throw new IllegalArgumentException("No such method in Cache: " + funcName);
        }
    }

    // The entry of the key, or null when it is absent or has expired (then it is dropped).
    private Entry live(Object key) {
        Entry entry = entries.get(key);
        if (entry != null && entry.expiresAt() != -1 && entry.expiresAt() <= System.currentTimeMillis()) {
            entries.remove(key);
            return null;
        }
        return entry;
    }

    @Override
    public Object get(BString fieldName) {
        return null;
    }

    @Override
    public void set(BString fieldName, Object value) {
    }
}
