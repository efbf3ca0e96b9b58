// Stand-in for the runtime's type descriptor base.
package org.ballerinalang.jvm.types;

public abstract class BType {

    private final String name;

    protected BType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
