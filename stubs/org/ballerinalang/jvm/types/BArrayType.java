// Stand-in for the runtime's array type (size -1: open length).
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {

    private final BType elementType;
    private final int size;

    public BArrayType(BType elementType, int size, boolean readonly) {
        super(elementType + "[]");
        this.elementType = elementType;
        this.size = size;
    }

    public BType getElementType() {
        return elementType;
    }

    public int getSize() {
        return size;
    }
}
