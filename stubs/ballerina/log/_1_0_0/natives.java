// Stand-in for the log module: printError writes one line to stderr.
package ballerina.log._1_0_0;

import java.time.Instant;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;

public class natives {

    // msg is a value or a function pointer that gives it; err, when an error, is appended.
    public static Object printError(Strand strand, Object msg, boolean msgFlag, Object err, boolean errFlag) {
        Object text = msg instanceof FPValue fp ? fp.call(new Object[]{strand}) : msg;
        String cause = err instanceof ErrorValue e ? " : " + e.getMessage() : "";
        System.err.println(Instant.now() + " ERROR - " + text + cause);
        return null;
    }
}
