// Stand-in for the runtime's set of type ids of an error type.
package org.ballerinalang.jvm.types;

import java.util.ArrayList;
import java.util.List;

public class BTypeIdSet {

    private final List<String> ids = new ArrayList<>();

    public void add(BPackage pkg, String name, boolean isPrimary) {
        ids.add(pkg.org() + "/" + pkg.name() + ":" + pkg.version() + ":" + name);
    }
}
