// Stand-in for the runtime's function type; no value is checked against one here, so only its name is kept.
package org.ballerinalang.jvm.types;

public class BFunctionType extends BType {

    public BFunctionType(BType[] paramTypes, BType restType, BType returnType) {
        super("function");
    }
}
