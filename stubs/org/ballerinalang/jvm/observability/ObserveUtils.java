// Stand-in for the runtime's observability hooks: observability is off, so they do nothing.
package org.ballerinalang.jvm.observability;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class ObserveUtils {

    /**
     * Ignores all arguments; the runtime starts an observation when enabled.
     */
    public static void startCallableObservation(boolean observable, boolean isRemote, boolean isMainEntryPoint,
                                                ObjectValue typeDef, BString functionName, BString module,
                                                BString position) {
    }

    public static void reportError(ErrorValue errorValue) {
    }

    public static void stopObservation() {
    }
}
