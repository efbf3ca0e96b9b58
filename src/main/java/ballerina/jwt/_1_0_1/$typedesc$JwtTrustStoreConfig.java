/*
 * Type descriptor whose instantiate builds a $value$JwtTrustStoreConfig. It creates the value tied
 * to this descriptor, runs JwtTrustStoreConfig__init_ on it, and then applies the caller's initial
 * entries.
 */
package ballerina.jwt._1_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$JwtTrustStoreConfig extends TypedescValueImpl implements TypedescValue {
    public $typedesc$JwtTrustStoreConfig(BType type, MapValue[] values) {
        super(type, values);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] entries) {
        $value$JwtTrustStoreConfig value = new $value$JwtTrustStoreConfig(this);

        $value$JwtTrustStoreConfig.JwtTrustStoreConfig__init_(strand, value);
        // Runs after the init call, so the caller's entries are written last. The cast throws
        // ClassCastException unless the array is really a MappingInitialValueEntry[].
        value.populateInitialValues((MappingInitialValueEntry[]) entries);
        return value;
    }

}
