// Stand-in for the runtime's string value interface.
package org.ballerinalang.jvm.values.api;

public interface BString {

    String getValue();

    BString concat(BString other);
}
