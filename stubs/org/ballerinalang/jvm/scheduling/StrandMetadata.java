// Stand-in for the runtime's strand metadata (which module and function a strand runs).
package org.ballerinalang.jvm.scheduling;

public record StrandMetadata(String org, String module, String version, String typeName, String functionName) {
}
