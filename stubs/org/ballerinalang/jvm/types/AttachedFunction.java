// Stand-in for the runtime's description of a method attached to an object type.
package org.ballerinalang.jvm.types;

public class AttachedFunction {

    private final String funcName;
    private final BObjectType parent;
    private final BFunctionType type;
    private final int flags;

    public AttachedFunction(String funcName, BObjectType parent, BFunctionType type, int flags) {
        this.funcName = funcName;
        this.parent = parent;
        this.type = type;
        this.flags = flags;
    }
}
