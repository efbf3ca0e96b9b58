// Stand-in for the runtime's error type.
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {

    private final BPackage pkg;

    public BErrorType(String name, BPackage pkg) {
        super(name);
        this.pkg = pkg;
    }

    // Detail type and type ids are not read here: errors match by name and package.
    public void setDetailType(BType detailType) {
    }

    public void setTypeIdSet(BTypeIdSet typeIdSet) {
    }

    public BPackage getPackage() {
        return pkg;
    }
}
