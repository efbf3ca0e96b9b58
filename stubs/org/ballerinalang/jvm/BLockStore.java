// Stand-in for the runtime's store of module-level locks; nothing runs concurrently here.
package org.ballerinalang.jvm;

public class BLockStore {
}
