/*
 * Supplies an outbound auth token in one of two ways, chosen by whether init received an issuer
 * config. With a config stored in jwtIssuerConfig, generateToken issues a new JWT and wraps any
 * failure in an auth error. Without one, it returns the token string held in the invocation
 * context, or an auth error when no token is there. init must run before generateToken, which only
 * reads the stored config. When a call yields, each suspendable method saves its locals and a
 * state number on strand.frames and restores them on the next call.
 */
package ballerina.jwt._1_0_1;

import ballerina.auth._1_0_0.invocation_context;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

// The OutboundJwtAuthProvider object: issues a JWT, or passes on the one in the invocation context.
public class $value$OutboundJwtAuthProvider extends ObjectValue {

  /**
   * Nil when no config was passed, which is why it is held as Object; it is cast to a map only
   * when set.
   */
  Object jwtIssuerConfig;

  public $value$OutboundJwtAuthProvider(BObjectType type) {
    super(type);
  }

  // args come in value/flag pairs
  @Override
  public Object call(Strand strand, String funcName, Object[] args) {
    switch (funcName) {
      case "$init$":
        // The config is passed uncast because it may be nil.
        return $init$(strand, args[0], (boolean) args[1]);
      case "init":
        return init(strand, args[0], (boolean) args[1]);
      case "generateToken":
        // generateToken takes no arguments, so args is not read.
        return generateToken(strand);
      case "inspect":
        return inspect(strand, (MapValue) args[0], (boolean) args[1]);
      default:
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }
  }

  // generated initialiser: runs init with the same argument
  public Object $init$(Strand strand, Object config, boolean configProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object defaultConfig = null;
    Object result = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      OutboundJwtAuthProvider_$init$Frame frame = (OutboundJwtAuthProvider_$init$Frame) strand.frames[--strand.resumeIndex];
      result = (frame._1);
      config = (frame._2);
      configProvided = (frame._syn0);
      defaultConfig = (frame._4);
      state = (frame.state);
    }
    L0:
    {
      switch (state) {
        case 0:
          // the config defaults to nil when it was not passed in
          if (!configProvided) {
            defaultConfig = null;
            config = defaultConfig;
          }
        case 1:
          state = 1;
          // The flag is always true here, because config now holds either the given value or the
          // nil default.
          result = init(strand, config, true);
          if ((strand.isYielded())) {
            break L0;
          }
          return result;
        default:
          break L0;
      }
    }
    // suspend: keep the state for the next resume
    OutboundJwtAuthProvider_$init$Frame frame = new OutboundJwtAuthProvider_$init$Frame();
    frame._1 = result;
    frame._2 = config;
    frame._syn0 = configProvided;
    frame._4 = defaultConfig;
    frame.state = state;
    strand.frames[strand.resumeIndex++] = frame;
    return result;
  }

  // no calls that may yield: no frame is saved
  public Object init(Strand strand, Object config, boolean configProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    if ((strand.resumeIndex > 0)) {
      OutboundJwtAuthProvider_initFrame frame = (OutboundJwtAuthProvider_initFrame) strand.frames[--strand.resumeIndex];
      config = (frame._2);
      configProvided = (frame._syn0);
    }
    // the config defaults to nil when it was not passed in
    jwtIssuerConfig = configProvided ? config : null;
    return null;
  }

  public Object generateToken(Strand strand) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object configValue = null;
    boolean hasConfig = false;
    Object issued = null;
    MapValue config = null;
    BString token = null;
    ErrorValue error = null;
    Object tokenValue = null;
    MapValue context = null;
    Object result = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      OutboundJwtAuthProvider_generateTokenFrame frame = (OutboundJwtAuthProvider_generateTokenFrame) strand.frames[--strand.resumeIndex];
      result = (frame._1);
      configValue = (frame._4);
      hasConfig = (frame._8);
      issued = (frame._10);
      config = (frame._11);
      token = (frame._16);
      error = (frame._17);
      tokenValue = (frame._25);
      context = (frame._27);
      state = (frame.state);
    }
    L0:
    {
      switch (state) {
        case 0:
          configValue = jwtIssuerConfig;
          // hasConfig is computed once and saved in the frame, so every resumed case takes the
          // same branch.
          hasConfig = configValue != null;
        case 1:
          // with an issuer config: issue a new token
          if (hasConfig) {
            state = 1;
            config = (MapValue) configValue;
            issued = outbound_jwt_auth_provider.getJwtAuthToken(strand, config, true);
            if ((strand.isYielded())) {
              break L0;
            }
            if (issued instanceof BString) {
              token = (BString) issued;
              result = token;
              return result;
            }
            // Any result that is not a string is treated as an error and becomes the cause in case
            // 2.
            error = (ErrorValue) issued;
          }
        case 2:
          // Reached by falling through from a failed issue in case 1, or by resuming at state 2;
          // without a config the check passes straight on to case 3.
          if (hasConfig) {
            state = 2;
            result = jwt_errors.prepareAuthError(strand, new BmpStringValue("Failed to generate JWT."), true, error, true);
            if ((strand.isYielded())) {
              break L0;
            }
            return result;
          }
        case 3:
          // without one: pass on the token of the invocation context
          state = 3;
          context = invocation_context.getInvocationContext(strand);
          if ((strand.isYielded())) {
            break L0;
          }
          // Only a string token counts; a missing or non-string value falls through to the error
          // in case 4.
          tokenValue = context.get(new BmpStringValue("token"));
          if (tokenValue instanceof BString) {
            token = (BString) tokenValue;
            result = token;
            return result;
          }
        case 4:
          state = 4;
          // This error has no cause: the cause is nil and its flag is false.
          result = jwt_errors.prepareAuthError(strand, new BmpStringValue(
                  "Failed to generate auth token since JWT is not available in the invocation context."), true, null, false);
          if ((strand.isYielded())) {
            break L0;
          }
          return result;
        default:
          break L0;
      }
    }
    // suspend: keep the state for the next resume
    OutboundJwtAuthProvider_generateTokenFrame frame = new OutboundJwtAuthProvider_generateTokenFrame();
    frame._1 = result;
    frame._4 = configValue;
    frame._8 = hasConfig;
    frame._10 = issued;
    frame._11 = config;
    frame._16 = token;
    frame._17 = error;
    frame._25 = tokenValue;
    frame._27 = context;
    frame.state = state;
    strand.frames[strand.resumeIndex++] = frame;
    return result;
  }

  // nothing to inspect for JWT: always nil
  public Object inspect(Strand strand, MapValue data, boolean dataProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    // A frame saved for this call is still popped, keeping resumeIndex in step with the frames
    // above it.
    if ((strand.resumeIndex > 0)) {
      OutboundJwtAuthProvider_inspectFrame frame = (OutboundJwtAuthProvider_inspectFrame) strand.frames[--strand.resumeIndex];
      data = (frame._2);
      dataProvided = (frame._syn0);
    }
    return null;
  }
}
