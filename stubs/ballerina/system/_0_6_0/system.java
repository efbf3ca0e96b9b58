// Stand-in for the system module: uuid.
package ballerina.system._0_6_0;

import java.util.UUID;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.api.BString;

public class system {

    public static BString uuid(Strand strand) {
        return StringUtils.fromString(UUID.randomUUID().toString());
    }
}
