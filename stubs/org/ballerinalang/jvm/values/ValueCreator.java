// Stand-in for the runtime's registry of modules that create their records and objects by name.
package org.ballerinalang.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;

public abstract class ValueCreator {

    private static final Map<String, ValueCreator> CREATORS = new HashMap<>();

    public abstract MapValue<String, Object> createRecordValue(String recordName);

    public abstract ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parent,
                                                  Map properties, Object[] args);

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion,
                                       ValueCreator creator) {
        CREATORS.put(orgName + "/" + moduleName + ":" + moduleVersion, creator);
    }

    // key is "org/module:version", e.g. "ballerina/jwt:1.0.1"; null when no module registered it.
    public static ValueCreator getValueCreator(String key) {
        return CREATORS.get(key);
    }
}
