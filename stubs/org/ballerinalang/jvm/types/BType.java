// Stand-in for the runtime's type descriptor base.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;

public abstract class BType {

    private final String name;
    private MapValue annotations;

    protected BType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public MapValue getAnnotations() {
        return annotations;
    }

    public void setAnnotations(MapValue annotations) {
        this.annotations = annotations;
    }

    @Override
    public String toString() {
        return name;
    }
}
