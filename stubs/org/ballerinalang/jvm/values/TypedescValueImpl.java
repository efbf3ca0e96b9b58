// Stand-in for the runtime's typedesc value: describes a type and builds maps of it.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class TypedescValueImpl implements TypedescValue {

    private final BType describingType;
    public MapValue[] closures;

    public TypedescValueImpl(BType describingType, MapValue[] closures) {
        this.describingType = describingType;
        this.closures = closures;
    }

    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        // Always builds a plain map of the type, whereas the runtime builds records through the
        // module's ValueCreator.
        MapValueImpl<Object, Object> map = new MapValueImpl<>(describingType);
        for (BInitialValueEntry entry : initialValues) {
            MappingInitialValueEntry.KeyValueEntry kv = (MappingInitialValueEntry.KeyValueEntry) entry;
            map.populateInitialValue(kv.key, kv.value);
        }
        return map;
    }

    public BType getDescribingType() {
        return describingType;
    }
}
