// Stand-in for the http module's ClientConfiguration typedesc: instantiates the (empty, open) record.
package ballerina.http._1_0_0;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;

public class $typedesc$ClientConfiguration extends TypedescValueImpl {
    public $typedesc$ClientConfiguration(BType describingType, MapValue[] closures) {
        super(describingType, closures);
    }
}
