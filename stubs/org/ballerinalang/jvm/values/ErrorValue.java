// Stand-in for the runtime's error value: type, message and cause (the detail map is not read here).
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;

public class ErrorValue extends BError {

    private final BType type;
    private final BString message;
    private final ErrorValue cause;

    public ErrorValue(BType type, BString message, ErrorValue cause, MapValue details) {
        super(message.getValue(), cause);
        this.type = type;
        this.message = message;
        this.cause = cause;
    }

    public BString getErrorMessage() {
        return message;
    }

    @Override
    public ErrorValue getCause() {
        return cause;
    }

    public BType getType() {
        return type;
    }
}
