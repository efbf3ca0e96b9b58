// Stand-in for the encoding module's natives: base64url without padding via java.util.Base64.
package ballerina.encoding._1_0_1;

import java.util.Base64;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

public class encoding {

    public static BString encodeBase64Url(Strand strand, ArrayValue input, boolean inputFlag) {
        return StringUtils.fromString(Base64.getUrlEncoder().withoutPadding().encodeToString(input.getBytes()));
    }

    // The decoder takes the text with or without padding.
    public static Object decodeBase64Url(Strand strand, BString input, boolean inputFlag) {
        try {
            return new ArrayValue(Base64.getUrlDecoder().decode(input.getValue()));
        } catch (IllegalArgumentException e) {
            return BallerinaErrors.createError("Not valid base64url: " + e.getMessage());
        }
    }
}
