// Stand-in for the runtime's record type: fields by name; sealed means closed to other fields.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BRecordType extends BType {

    private final boolean sealed;
    private Map<String, BField> fields;
    public BType restFieldType;

    public BRecordType(String name, BPackage pkg, long flags, boolean sealed, int typeFlags) {
        super(name);
        this.sealed = sealed;
    }

    public void setFields(Map fields) {
        this.fields = fields;
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    public boolean isSealed() {
        return sealed;
    }
}
