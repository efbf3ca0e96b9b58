// Stand-in for the runtime's set of type ids of an error type; nothing reads the ids here.
package org.ballerinalang.jvm.types;

public class BTypeIdSet {

    public void add(BPackage pkg, String name, boolean isPrimary) {
    }
}
