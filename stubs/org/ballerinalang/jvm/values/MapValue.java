// Stand-in for the runtime's map value interface (maps and records).
package org.ballerinalang.jvm.values;

import java.util.Map;

import org.ballerinalang.jvm.types.BType;

public interface MapValue<K, V> extends Map<K, V> {

    void populateInitialValue(K key, V value);

    K[] getKeys();

    BType getType();

    boolean isFrozen();
}
