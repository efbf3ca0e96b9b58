// Stand-in for the runtime's map value: an insertion-ordered map with a type; records extend it.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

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
        // In this stub only put checks the frozen flag, so inherited remove and clear still change
        // a frozen map, which the runtime rejects.
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    public void populateInitialValue(K key, V value) {
        putValue(key, value);
    }

    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        for (MappingInitialValueEntry entry : initialValues) {
            MappingInitialValueEntry.KeyValueEntry kv = (MappingInitialValueEntry.KeyValueEntry) entry;
            putValue((K) kv.key, (V) kv.value);
        }
    }

    public void validateFreezeStatus() {
        if (frozen) {
            throw BallerinaErrors.createError("modification not allowed on readonly value");
        }
    }

    public K[] getKeys() {
        return keySet().toArray((K[]) new BString[0]);
    }

    public BType getType() {
        return type;
    }

    // Shallow: lang.value's cloneReadOnly freezes member maps itself.
    public void freezeDirect() {
        frozen = true;
    }

    public boolean isFrozen() {
        return frozen;
    }
}
