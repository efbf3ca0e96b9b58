/*
 * Authenticates JWT credentials. init keeps the validator config in jwtValidatorConfig and, only
 * when that config holds a JWKs config with a cache, preloads the keys, panicking if the preload
 * fails. authenticate rejects credentials that do not split into three dot-separated parts,
 * validates the rest against the kept config and wraps a validation error in an auth error. On
 * success it records the payload's subject in the invocation context and returns true. Any method
 * can suspend: it pushes a frame holding its locals and state onto strand.frames, and the next
 * call with a positive resume index pops that frame and re-enters the same case.
 */
package ballerina.jwt._1_0_1;

import ballerina.stringutils._0_5_0.natives;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

// The InboundJwtAuthProvider object: authenticates a JWT credential against its validator config.
public class $value$InboundJwtAuthProvider extends ObjectValue {

  /**
   * init sets this and authenticate reads it, so init must run before the first authenticate.
   */
  MapValue jwtValidatorConfig;

  public $value$InboundJwtAuthProvider(BObjectType type) {
    super(type);
  }

  // args come in value/flag pairs
  @Override
  public Object call(Strand strand, String funcName, Object[] args) {
    // Each argument is cast to the type in the target method's signature; an argument of another
    // type fails with a ClassCastException.
    switch (funcName) {
      case "$init$":
        return $init$(strand, (MapValue) args[0], (boolean) args[1]);
      case "init":
        return init(strand, (MapValue) args[0], (boolean) args[1]);
      case "authenticate":
        return authenticate(strand, (BString) args[0], (boolean) args[1]);
      default:
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }
  }

  // generated initialiser: runs init with the same argument
  public Object $init$(Strand strand, MapValue config, boolean configProvided) {
    // A cancelled strand throws before any frame is popped or pushed.
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object result = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      // A suspending caller pushes its frame after its callee does, so on resume the caller pops
      // first and the callee finds its own frame next on the stack.
      InboundJwtAuthProvider_$init$Frame frame = (InboundJwtAuthProvider_$init$Frame) strand.frames[--strand.resumeIndex];
      result = (frame._1);
      config = (frame._2);
      configProvided = (frame._syn0);
      state = (frame.state);
    }
    L0:
    {
      switch (state) {
        case 0:
        case 1:
          state = 1;
          result = init(strand, config, true);
          // On a yield, state 1 is saved, so the resumed call runs init again and init then
          // restores its own frame.
          if ((strand.isYielded())) {
            break L0;
          }
          return result;
        default:
          break L0;
      }
    }
    // suspend: keep the state for the next resume
    InboundJwtAuthProvider_$init$Frame frame = new InboundJwtAuthProvider_$init$Frame();
    frame._1 = result;
    frame._2 = config;
    frame._syn0 = configProvided;
    frame.state = state;
    strand.frames[strand.resumeIndex++] = frame;
    return result;
  }

  /**
   * Returns nil on success. A failed JWKs preload throws an auth error instead of returning it.
   */
  public Object init(Strand strand, MapValue config, boolean configProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object jwksConfigValue = null;
    boolean hasCache = false;
    Object jwksCache = null;
    MapValue jwksConfig = null;
    Object preloadResult = null;
    ErrorValue error = null;
    Object result = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      InboundJwtAuthProvider_initFrame frame = (InboundJwtAuthProvider_initFrame) strand.frames[--strand.resumeIndex];
      result = (frame._1);
      config = (frame._2);
      configProvided = (frame._syn0);
      jwksConfigValue = (frame._6);
      hasCache = (frame._10);
      jwksCache = (frame._12);
      jwksConfig = (frame._14);
      preloadResult = (frame._19);
      error = (frame._25);
      state = (frame.state);
    }
    L0:
    {
      switch (state) {
        case 0:
          // The config is stored before any step that can yield, so it is kept even if the preload
          // later suspends.
          jwtValidatorConfig = config;
          // the JWKs are preloaded only when the JWKs config has a cache
          jwksConfigValue = config.get(new BmpStringValue("jwksConfig"));
          if (jwksConfigValue != null) {
            jwksConfig = (MapValue) jwksConfigValue;
            jwksCache = jwksConfig.get(new BmpStringValue("jwksCache"));
            hasCache = jwksCache != null;
          }
          // Without a cache, init returns at once with result still nil.
          if (!hasCache) {
            return result;
          }
        // Case 0 falls into case 1 by design; a call resumed at state 1 repeats only the preload.
        case 1:
          state = 1;
          preloadResult = inbound_jwt_auth_provider.preloadJwksToCache(strand, jwksConfig, true);
          if ((strand.isYielded())) {
            break L0;
          }
          // Any preload result that is not an error counts as success.
          if (!(preloadResult instanceof ErrorValue)) {
            return result;
          }
          error = (ErrorValue) preloadResult;
        case 2:
          // a failed preload panics
          state = 2;
          // The preload error becomes the cause of the auth error that is thrown.
          ErrorValue authError = jwt_errors.prepareAuthError(strand,
                  new BmpStringValue("Failed to initialize JWKs cache."), true, error, true);
          if ((strand.isYielded())) {
            break L0;
          }
          throw authError;
        default:
          break L0;
      }
    }
    // suspend: keep the state for the next resume
    InboundJwtAuthProvider_initFrame frame = new InboundJwtAuthProvider_initFrame();
    frame._1 = result;
    frame._2 = config;
    frame._syn0 = configProvided;
    frame._6 = jwksConfigValue;
    frame._10 = hasCache;
    frame._12 = jwksCache;
    frame._14 = jwksConfig;
    frame._19 = preloadResult;
    frame._25 = error;
    frame.state = state;
    strand.frames[strand.resumeIndex++] = frame;
    return result;
  }

  /**
   * Returns true on success, false for a credential that is not a three-part JWT, or an auth error
   * when validation fails; a bad token never makes it throw.
   */
  public Object authenticate(Strand strand, BString credential, boolean credentialProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    ArrayValue parts = null;
    MapValue config = null;
    Object validated = null;
    MapValue payload = null;
    Object contextResult = null;
    ErrorValue error = null;
    Object result = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      InboundJwtAuthProvider_authenticateFrame frame = (InboundJwtAuthProvider_authenticateFrame) strand.frames[--strand.resumeIndex];
      result = (frame._1);
      credential = (frame._2);
      credentialProvided = (frame._syn0);
      parts = (frame._3);
      validated = (frame._14);
      config = (frame._16);
      payload = (frame._23);
      contextResult = (frame._25);
      error = (frame._29);
      state = (frame.state);
    }
    L0:
    {
      switch (state) {
        case 0:
        case 1:
          state = 1;
          // The pattern matches a literal dot: "h.p.s" gives three parts, while "h.p" gives two
          // and returns false.
          parts = natives.split(strand, credential, true, new BmpStringValue("\\."), true);
          if ((strand.isYielded())) {
            break L0;
          }
          // not a JWT unless it has three parts
          if (parts.size() != 3) {
            result = false;
            return result;
          }
          // The config is copied into a local so that a resumed call uses the value saved in its
          // frame.
          config = jwtValidatorConfig;
        case 2:
          state = 2;
          validated = jwt_validator.validateJwt(strand, credential, true, config, true);
          if ((strand.isYielded())) {
            break L0;
          }
          // Exactly one of error and payload is set here, and that choice decides the path through
          // cases 3 and 4.
          if (validated instanceof ErrorValue) {
            error = (ErrorValue) validated;
          } else {
            payload = (MapValue) validated;
          }
        case 3:
          // With no error, case 3 does nothing and falls into case 4.
          if (error != null) {
            state = 3;
            result = jwt_errors.prepareAuthError(strand, new BmpStringValue("JWT validation failed."), true, error, true);
            if ((strand.isYielded())) {
              break L0;
            }
            return result;
          }
        case 4:
          // the subject becomes the username of the invocation context
          state = 4;
          // The subject is cast to a string and passed together with the whole payload.
          contextResult = inbound_jwt_auth_provider.setInvocationContext(strand,
                  (BString) payload.get(new BmpStringValue("sub")), true, payload, true);
          if ((strand.isYielded())) {
            break L0;
          }
          // true is returned only after the context is set, so callers can read the invocation
          // context once this returns true.
          result = true;
          return result;
        default:
          break L0;
      }
    }
    // suspend: keep the state for the next resume
    InboundJwtAuthProvider_authenticateFrame frame = new InboundJwtAuthProvider_authenticateFrame();
    frame._1 = result;
    frame._2 = credential;
    frame._syn0 = credentialProvided;
    frame._3 = parts;
    frame._14 = validated;
    frame._16 = config;
    frame._23 = payload;
    frame._25 = contextResult;
    frame._29 = error;
    frame.state = state;
    strand.frames[strand.resumeIndex++] = frame;
    return result;
  }
}
