// Stand-in for the runtime's marker of an entry in a mapping constructor.
package org.ballerinalang.jvm.values.api;

public interface BInitialValueEntry {
}
