// Stand-in for the log module: printError writes one line to stderr.
package ballerina.log._1_0_0;

import java.time.Instant;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;

public class natives {

    // msg is always a string here; err, when an error, is appended.
    public static Object printError(Strand strand, Object msg, boolean msgFlag, Object err, boolean errFlag) {
        String cause = err instanceof ErrorValue e ? " : " + e.getMessage() : "";
        System.err.println(Instant.now() + " ERROR - " + msg + cause);
        return null;
    }
}
