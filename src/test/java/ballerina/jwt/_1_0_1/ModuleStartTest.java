/*
 * Checks the module's start-up: a separate JVM run of the module's ___init launcher must exit with
 * status 0. After an in-process start, every module in the dependency list must report itself
 * started. The JWT module's annotations and value creator must also be registered, so records can
 * be built by name with their defaults.
 */
package ballerina.jwt._1_0_1;

import static ballerina.jwt._1_0_1.JwtTestSupport.startModule;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

class ModuleStartTest {

    @Test
    void launcherInitialisesAndStartsEveryModuleAndExitsZero() throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // The child JVM uses this JVM's java binary and class path. Stderr is merged into stdout
        // so one stream carries all output to show on failure.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "ballerina.jwt._1_0_1.___init").redirectErrorStream(true).start();
        // Waits at most 60 s. A hung launcher fails here instead of blocking the build.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.exitValue(), output);
    }

    @Test
    void moduleStartRegistersTypesAnnotationsAndValueCreator() throws Exception {
        startModule();
        for (String module : new String[]{"lang_annotations._1_0_0", "lang___internal._0_1_0", "lang_array._1_1_0",
                "lang_decimal._1_0_0", "lang_error._1_0_0", "lang_float._1_0_0", "lang_future._1_0_0",
                "lang_int._1_1_0", "lang_map._1_1_0", "lang_object._1_0_0", "lang_stream._0_4_0",
                "lang_string._1_1_0", "lang_table._0_4_0", "lang_value._1_0_0", "lang_xml._0_8_0",
                "lang_typedesc._1_0_0", "lang_boolean._1_0_0", "lang_query._0_0_1", "lang_transaction._0_0_1",
                "java._0_9_0", "log._1_0_0", "io._0_5_0", "stringutils._0_5_0", "system._0_6_0", "config._1_0_0",
                "time._1_0_0", "crypto._1_0_0", "task._1_1_0", "cache._2_0_0", "auth._1_0_0", "runtime._0_5_0",
                "reflect._0_5_0", "observe._0_8_0", "file._0_5_0", "mime._1_0_0", "math._1_0_0", "http._1_0_0",
                "encoding._1_0_1", "jwt._1_0_1"}) {
            // Each module is looked up by its ___init class and its static $moduleStarted flag is
            // read reflectively, so one module left unstarted fails with its name.
            assertTrue(Class.forName("ballerina." + module + ".___init").getField("$moduleStarted").getBoolean(null),
                    module);
        }
        assertTrue(___init.$annotation_data.containsKey(JwtTestSupport.str("validateJwt")));
        // The creator is found by "org/name:version"; records are then made by type name.
        ValueCreator creator = ValueCreator.getValueCreator("ballerina/jwt:1.0.1");
        assertSame(___init.$type$JwtHeader, creator.createRecordValue("JwtHeader").getType());
        // A new JwtIssuerConfig must carry its default expiry of 300 seconds without any explicit
        // value.
        assertEquals(300L, creator.createRecordValue("JwtIssuerConfig").get(JwtTestSupport.str("expTimeInSeconds")));
        // "JwtToken" must not be creatable as a record through the value creator, so the call
        // throws.
        assertThrows(BLangRuntimeException.class, () -> creator.createRecordValue("JwtToken"));
    }
}
