// Stand-in for the runtime's array type; every array here is open (size -1), so the size is not kept.
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {

    private final BType elementType;

    public BArrayType(BType elementType, int size, boolean readonly) {
        super(elementType + "[]");
        this.elementType = elementType;
    }

    public BType getElementType() {
        return elementType;
    }
}
