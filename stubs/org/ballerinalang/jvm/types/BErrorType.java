// Stand-in for the runtime's error type.
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {

    private final BPackage pkg;
    private BType detailType;
    private BTypeIdSet typeIdSet;

    public BErrorType(String name, BPackage pkg) {
        super(name);
        this.pkg = pkg;
    }

    public void setDetailType(BType detailType) {
        this.detailType = detailType;
    }

    public void setTypeIdSet(BTypeIdSet typeIdSet) {
        this.typeIdSet = typeIdSet;
    }

    public BPackage getPackage() {
        return pkg;
    }
}
