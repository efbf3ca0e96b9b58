// Stand-in for the runtime's description of a method attached to an object type; nothing reads it here.
package org.ballerinalang.jvm.types;

public class AttachedFunction {

    public AttachedFunction(String funcName, BObjectType parent, BFunctionType type, int flags) {
    }
}
