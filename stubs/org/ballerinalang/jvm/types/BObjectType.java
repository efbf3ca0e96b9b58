// Stand-in for the runtime's object type.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BObjectType extends BType {

    private final BPackage pkg;
    private Map<String, BField> fields;
    private AttachedFunction generatedInitializer;
    private AttachedFunction initializer;
    private AttachedFunction[] attachedFunctions;

    public BObjectType(String name, BPackage pkg, int flags) {
        super(name);
        this.pkg = pkg;
    }

    public void setFields(Map fields) {
        this.fields = fields;
    }

    public void setGeneratedInitializer(AttachedFunction generatedInitializer) {
        this.generatedInitializer = generatedInitializer;
    }

    public void setInitializer(AttachedFunction initializer) {
        this.initializer = initializer;
    }

    public void setAttachedFunctions(AttachedFunction[] attachedFunctions) {
        this.attachedFunctions = attachedFunctions;
    }

    public BPackage getPackage() {
        return pkg;
    }
}
