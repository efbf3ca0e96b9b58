// Stand-in for the lang.error module: message.
package ballerina.lang_error._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.api.BString;

public class error {

    public static BString message(Strand strand, ErrorValue e, boolean eFlag) {
        return e.getErrorMessage();
    }
}
