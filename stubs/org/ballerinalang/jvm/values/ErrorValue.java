// Stand-in for the runtime's error value: type, message, cause and detail map.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;

public class ErrorValue extends BError {

    private final BType type;
    private final BString message;
    private final ErrorValue cause;
    private final MapValue details;

    public ErrorValue(BType type, BString message, ErrorValue cause, MapValue details) {
        super(message.getValue(), cause);
        this.type = type;
        this.message = message;
        this.cause = cause;
        this.details = details;
    }

    public BString getErrorMessage() {
        return message;
    }

    @Override
    public ErrorValue getCause() {
        return cause;
    }

    public MapValue getDetails() {
        return details;
    }

    public BType getType() {
        return type;
    }
}
