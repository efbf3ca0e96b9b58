// Stand-in for the runtime's error factory.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BallerinaErrors {

    // A plain error of type error.
    public static ErrorValue createError(String message) {
        return new ErrorValue(BTypes.typeError, StringUtils.fromString(message), null, new MapValueImpl<>());
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("future is already cancelled");
    }

    // The error value for a trapped panic: an error as it is, any other throwable by its description.
    public static ErrorValue trapError(Throwable throwable) {
        if (throwable instanceof ErrorValue error) {
            return error;
        }
        return createError(String.valueOf(throwable));
    }
}
