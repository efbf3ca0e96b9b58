// Stand-in for the runtime's record or object field (flags: 256 required, 8192 optional, 1 public).
package org.ballerinalang.jvm.types;

public class BField {

    private final BType type;
    private final long flags;

    public BField(BType type, String name, long flags) {
        this.type = type;
        this.flags = flags;
    }

    public BType getFieldType() {
        return type;
    }

    public long getFlags() {
        return flags;
    }
}
