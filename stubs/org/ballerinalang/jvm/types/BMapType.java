// Stand-in for the runtime's map type.
package org.ballerinalang.jvm.types;

public class BMapType extends BType {

    private final BType constraint;

    /**
     * The readonly flag is dropped here; the runtime's map type keeps it.
     */
    public BMapType(BType constraint, boolean readonly) {
        super("map<" + constraint + ">");
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }
}
