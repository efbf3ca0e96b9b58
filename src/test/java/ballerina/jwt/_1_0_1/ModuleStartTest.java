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
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "ballerina.jwt._1_0_1.___init").redirectErrorStream(true).start();
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.exitValue(), output);
    }

    @Test
    void moduleStartRegistersTypesAnnotationsAndValueCreator() {
        startModule();
        assertTrue(ballerina.lang_annotations._1_0_0.___init.$moduleStarted);
        assertTrue(ballerina.encoding._1_0_1.___init.$moduleStarted);
        assertTrue(___init.$annotation_data.containsKey(JwtTestSupport.str("validateJwt")));
        ValueCreator creator = ValueCreator.getValueCreator("ballerina/jwt:1.0.1");
        assertSame(___init.$type$JwtHeader, creator.createRecordValue("JwtHeader").getType());
        assertEquals(300L, creator.createRecordValue("JwtIssuerConfig").get(JwtTestSupport.str("expTimeInSeconds")));
        assertThrows(BLangRuntimeException.class, () -> creator.createRecordValue("JwtToken"));
    }
}
