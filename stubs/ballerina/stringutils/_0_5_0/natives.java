// Stand-in for the stringutils module: split by a Java regex, keeping trailing empty parts (an unsigned JWT ends with '.').
package ballerina.stringutils._0_5_0;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

public class natives {

    public static ArrayValue split(Strand strand, BString receiver, boolean receiverFlag, BString regex,
                                   boolean regexFlag) {
        String[] parts = receiver.getValue().split(regex.getValue(), -1);
        BString[] values = new BString[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = StringUtils.fromString(parts[i]);
        }
        return new ArrayValue(values);
    }
}
