// Stand-in for the runtime's built-in types; TypeChecker tells them apart by identity.
package org.ballerinalang.jvm.types;

public class BTypes {

    public static final BType typeAny = basic("any");
    public static final BType typeAnydata = basic("anydata");
    public static final BType typeReadonly = basic("readonly");
    public static final BType typeJSON = basic("json");
    public static final BType typeError = new BErrorType("error", null);
    public static final BType typeString = basic("string");
    public static final BType typeNull = basic("()");
    public static final BType typeInt = basic("int");
    public static final BType typeFloat = basic("float");
    public static final BType typeBoolean = basic("boolean");
    public static final BType typeByte = basic("byte");

    /**
     * Built-ins here are bare named types, not the runtime's BIntegerType-style classes.
     */
    private static BType basic(String name) {
        return new BType(name) { };
    }
}
