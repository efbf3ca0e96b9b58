// Stand-in for the runtime's module id; equal by org, name and version.
package org.ballerinalang.jvm.types;

public record BPackage(String org, String name, String version) {
}
