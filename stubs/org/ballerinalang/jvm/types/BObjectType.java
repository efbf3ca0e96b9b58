// Stand-in for the runtime's object type; objects match by identity and dispatch by name, so only the name is kept.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BObjectType extends BType {

    public BObjectType(String name, BPackage pkg, int flags) {
        super(name);
    }

    public void setFields(Map fields) {
    }

    public void setGeneratedInitializer(AttachedFunction generatedInitializer) {
    }

    public void setInitializer(AttachedFunction initializer) {
    }

    public void setAttachedFunctions(AttachedFunction[] attachedFunctions) {
    }
}
