// Stand-in for the runtime's entry of a mapping constructor (key and value).
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public abstract class MappingInitialValueEntry implements BInitialValueEntry {

    public static class KeyValueEntry extends MappingInitialValueEntry {

        public Object key;
        public Object value;

        public KeyValueEntry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
