// Stand-in for the runtime's strand: call state of a running function; never yields here.
package org.ballerinalang.jvm.scheduling;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.values.api.BError;

public class Strand {

    public boolean cancel;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public Scheduler scheduler;
    public BError panic;
    public boolean blockedOnExtern;
    private final Map<String, Object> properties;

    public Strand(String name, StrandMetadata metadata, Scheduler scheduler, Strand parent,
                  Map<String, Object> properties) {
        this.scheduler = scheduler;
        this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
    }

    // Everything runs to completion on the calling thread.
    public boolean isYielded() {
        return false;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }
}
