// Stand-in for the runtime's map value: an insertion-ordered map with a type; records extend it.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.api.BString;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    private final BType type;
    private boolean frozen;

    public MapValueImpl() {
        this(new BMapType(BTypes.typeAny, false));
    }

    public MapValueImpl(BType type) {
        this.type = type;
    }

    public MapValueImpl(TypedescValue typedesc) {
        this(typedesc.getDescribingType());
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    public void populateInitialValue(K key, V value) {
        putValue(key, value);
    }

    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        for (MappingInitialValueEntry entry : initialValues) {
            if (entry instanceof MappingInitialValueEntry.KeyValueEntry kv) {
                putValue((K) kv.key, (V) kv.value);
            }
        }
    }

    public void validateFreezeStatus() {
        if (frozen) {
            throw BallerinaErrors.createError("modification not allowed on readonly value");
        }
    }

    // Records keep their fields outside the table: key views and iteration go through entrySet().
    @Override
    public Set<K> keySet() {
        Set<K> keys = new LinkedHashSet<>();
        for (Map.Entry<K, V> entry : entrySet()) {
            keys.add(entry.getKey());
        }
        return keys;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public void forEach(BiConsumer<? super K, ? super V> action) {
        for (Map.Entry<K, V> entry : entrySet()) {
            action.accept(entry.getKey(), entry.getValue());
        }
    }

    public K[] getKeys() {
        return keySet().toArray((K[]) new BString[0]);
    }

    public BType getType() {
        return type;
    }

    public void freezeDirect() {
        frozen = true;
        for (Map.Entry<K, V> entry : entrySet()) {
            freeze(entry.getValue());
        }
    }

    public boolean isFrozen() {
        return frozen;
    }

    // Deep freeze of a member that is a map or an array.
    static void freeze(Object value) {
        if (value instanceof MapValue<?, ?> map && !map.isFrozen()) {
            map.freezeDirect();
        } else if (value instanceof ArrayValue array && !array.isFrozen()) {
            array.freezeDirect();
        }
    }
}
