// Stand-in for the lang.string module: UTF-8 bytes to and from strings.
package ballerina.lang_string._1_1_0;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

public class string {

    public static ArrayValue toBytes(Strand strand, BString str, boolean strFlag) {
        return new ArrayValue(str.getValue().getBytes(StandardCharsets.UTF_8));
    }

    // Bytes that are not valid UTF-8 give an error.
    public static Object fromBytes(Strand strand, ArrayValue bytes, boolean bytesFlag) {
        try {
            return StringUtils.fromString(StandardCharsets.UTF_8.newDecoder()
                    .decode(ByteBuffer.wrap(bytes.getBytes())).toString());
        } catch (CharacterCodingException e) {
            return BallerinaErrors.createError("Not valid UTF-8: " + e.getMessage());
        }
    }
}
