// Stand-in for the runtime's function type.
package org.ballerinalang.jvm.types;

public class BFunctionType extends BType {

    private final BType[] paramTypes;
    private final BType restType;
    private final BType returnType;

    public BFunctionType(BType[] paramTypes, BType restType, BType returnType) {
        super("function");
        this.paramTypes = paramTypes;
        this.restType = restType;
        this.returnType = returnType;
    }
}
