/*
 * Builds and signs a compact JWS token. issueJwt encodes the header and payload through
 * buildHeaderString and buildPayloadString, then joins them with a dot. For alg NONE it stops
 * there; otherwise it reads the private key from the key store config, signs the joined text with
 * RSA over SHA-256, SHA-384 or SHA-512, and appends the base64url signature. Only the listed
 * header fields and registered claims are copied into the JSON, and appendToMap adds the payload's
 * custom claims on top. Failures reach one shared error block by a labelled break, and every
 * method saves its locals and state on strand.frames when a call yields.
 */
package ballerina.jwt._1_0_1;

import ballerina.crypto._1_0_0.crypto;
import ballerina.encoding._1_0_1.encoding;
import ballerina.lang_array._1_1_0.array;
import ballerina.lang_string._1_1_0.string;
import ballerina.lang_value._1_0_0.value;

import java.util.Arrays;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;

// Issues a compact JWS: base64url(header JSON) . base64url(payload JSON) . base64url(signature).
public class jwt_issuer {

  /**
   * Only these header fields reach the token; any other header field is dropped.
   */
  private static final String[] HEADER_CLAIMS = {"alg", "typ", "cty", "kid"};
  /**
   * The registered claims copied into the payload JSON, ahead of any custom claims.
   */
  private static final String[] PAYLOAD_CLAIMS = {"iss", "sub", "aud", "jti", "exp", "nbf", "iat"};

  public static Object issueJwt(Strand strand, MapValue header, boolean headerProvided, MapValue payload,
                                boolean payloadProvided, Object keyStoreConfig, boolean keyStoreConfigProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object result = null;
    Object headerResult = null;
    Object payloadResult = null;
    BString jwtAssertion = null;
    Object alg = null;
    Object privateKey = null;
    ArrayValue input = null;
    Object signature = null;
    BString encodedSignature = null;
    BString message = null;
    Object cause = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      // issueJwt's frame is on top because its callees pushed theirs first; popping it lets the
      // resumed callee find its own frame next.
      issueJwtFrame frame = (issueJwtFrame) strand.frames[--strand.resumeIndex];
      result = (frame._0);
      header = (frame._1);
      headerProvided = (frame._syn0);
      payload = (frame._2);
      payloadProvided = (frame._syn1);
      keyStoreConfig = (frame._3);
      keyStoreConfigProvided = (frame._syn2);
      headerResult = (frame._6);
      payloadResult = (frame._24);
      jwtAssertion = (frame._11);
      alg = (frame._46);
      privateKey = (frame._85);
      input = (frame._107);
      signature = (frame._131);
      encodedSignature = (frame._121);
      message = (frame._40);
      cause = (frame._99);
      state = (frame.state);
    }
    L0:
    {
      // every failure breaks out here with its message and cause
      fail:
      {
        switch (state) {
          case 0:
          case 1:
            state = 1;
            headerResult = buildHeaderString(strand, header, true);
            if ((strand.isYielded())) {
              break L0;
            }
            // A header error, such as a missing alg, is returned as it is rather than wrapped.
            if (headerResult instanceof ErrorValue) {
              return headerResult;
            }
          case 2:
            state = 2;
            payloadResult = buildPayloadString(strand, payload, true);
            if ((strand.isYielded())) {
              break L0;
            }
            if (payloadResult instanceof ErrorValue) {
              return payloadResult;
            }
            // header and payload joined with no trailing dot yet: "H" and "P" give "H.P".
            jwtAssertion = ((BString) headerResult).concat(StringUtils.fromString("."))
                    .concat((BString) payloadResult);
            // alg is always set here, because buildHeaderString returns an error without it. The
            // equals check is case-sensitive, so only the exact text NONE skips signing.
            alg = header.get(StringUtils.fromString("alg"));
            // NONE gives an unsigned token with an empty signature part
            if (((BString) alg).getValue().equals("NONE")) {
              result = jwtAssertion.concat(StringUtils.fromString("."));
              return result;
            }
            // Checked only for signed tokens, so NONE needs no key store.
            if (keyStoreConfig == null) {
              message = StringUtils.fromString("Signing the JWT with " + alg
                      + " requires a key store configuration (JwtKeyStoreConfig).");
              break fail;
            }
          case 3:
            state = 3;
            // The config must be a map holding keyStore, keyAlias and keyPassword, each cast to
            // its own type.
            MapValue config = (MapValue) keyStoreConfig;
            privateKey = crypto.decodePrivateKey(strand,
                    (MapValue) config.get(StringUtils.fromString("keyStore")), true,
                    (BString) config.get(StringUtils.fromString("keyAlias")), true,
                    (BString) config.get(StringUtils.fromString("keyPassword")), true);
            if ((strand.isYielded())) {
              break L0;
            }
            if (privateKey instanceof ErrorValue) {
              message = StringUtils.fromString(
                      "Failed to read the private key: invalid key store, key alias or key password.");
              // The key error is kept as the cause so the returned error carries it.
              cause = privateKey;
              break fail;
            }
          case 4:
            state = 4;
            // The signature covers the bytes of "H.P", the text before the final dot.
            input = string.toBytes(strand, jwtAssertion, true);
            if ((strand.isYielded())) {
              break L0;
            }
          case 5:
            state = 5;
            // Algorithm names are matched exactly; any other name ends in the
            // unsupported-algorithm error before anything is signed.
            String algName = ((BString) alg).getValue();
            if (algName.equals("RS256")) {
              signature = crypto.signRsaSha256(strand, input, true, (MapValue) privateKey, true);
            } else if (algName.equals("RS384")) {
              signature = crypto.signRsaSha384(strand, input, true, (MapValue) privateKey, true);
            } else if (algName.equals("RS512")) {
              signature = crypto.signRsaSha512(strand, input, true, (MapValue) privateKey, true);
            } else {
              message = StringUtils.fromString("Unsupported JWS algorithm: " + algName);
              break fail;
            }
            // Checked after the branch because any of the three signing calls may yield; a call
            // resumed at state 5 repeats the chosen one.
            if ((strand.isYielded())) {
              break L0;
            }
            if (signature instanceof ErrorValue) {
              message = StringUtils.fromString("Failed to sign the JWT with " + algName + ".");
              cause = signature;
              break fail;
            }
          case 6:
            state = 6;
            encodedSignature = encoding.encodeBase64Url(strand, (ArrayValue) signature, true);
            if ((strand.isYielded())) {
              break L0;
            }
            // "H.P", a dot and the encoded signature S give "H.P.S".
            result = jwtAssertion.concat(StringUtils.fromString(".")).concat(encodedSignature);
            return result;
          case 7:
            // A call resumed at state 7 goes straight to the error call, using the message and
            // cause restored from the frame.
            break fail;
          default:
            break L0;
        }
      }
      // Set before the call so that a yield inside prepareError resumes here rather than repeating
      // the earlier steps.
      state = 7;
      // The cause flag is false when no cause was set, as for a missing key store config or an
      // unsupported alg.
      result = jwt_errors.prepareError(strand, message, true, cause, cause != null);
      if ((strand.isYielded())) {
        break L0;
      }
      return result;
    }
    // suspend: keep the state for the next resume
    issueJwtFrame frame = new issueJwtFrame();
    frame._0 = result;
    frame._1 = header;
    frame._syn0 = headerProvided;
    frame._2 = payload;
    frame._syn1 = payloadProvided;
    frame._3 = keyStoreConfig;
    frame._syn2 = keyStoreConfigProvided;
    frame._6 = headerResult;
    frame._24 = payloadResult;
    frame._11 = jwtAssertion;
    frame._46 = alg;
    frame._85 = privateKey;
    frame._107 = input;
    frame._131 = signature;
    frame._121 = encodedSignature;
    frame._40 = message;
    frame._99 = cause;
    frame.state = state;
    strand.frames[strand.resumeIndex++] = frame;
    return result;
  }

  // base64url of the header's JSON; the header must have an alg
  public static Object buildHeaderString(Strand strand, MapValue header, boolean headerProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object result = null;
    TypedescValue jsonMapType = null;
    MapValue headerJson = null;
    BString headerText = null;
    ArrayValue headerBytes = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      buildHeaderStringFrame frame = (buildHeaderStringFrame) strand.frames[--strand.resumeIndex];
      result = (frame._0);
      header = (frame._1);
      headerProvided = (frame._syn0);
      headerJson = (frame._2);
      jsonMapType = (frame._3);
      headerText = (frame._90);
      headerBytes = (frame._95);
      state = (frame.state);
    }
    L0:
    {
      fail:
      {
        switch (state) {
          case 0:
            // A fresh map of JSON values that receives only the copied fields.
            jsonMapType = new TypedescValueImpl(new BMapType(BTypes.typeJSON, false), new MapValue[0]);
            headerJson = (MapValue) jsonMapType.instantiate(strand,
                    new MappingInitialValueEntry[0]);
            // A missing alg skips all JSON work and goes straight to the error block.
            if (header.get(StringUtils.fromString("alg")) == null) {
              break fail;
            }
            // copy the header fields that are set
            for (String name : HEADER_CLAIMS) {
              BString key = StringUtils.fromString(name);
              Object claim = header.get(key);
              if (claim != null) {
                // Fields absent from the header are left out of the JSON rather than written as
                // null.
                MapUtils.handleMapStore(headerJson, key, claim);
              }
            }
          case 1:
            state = 1;
            // The header becomes JSON text, then bytes, then base64url; each step saves its own
            // state, so a resume repeats only the step that yielded.
            headerText = value.toJsonString(strand, headerJson, true);
            if ((strand.isYielded())) {
              break L0;
            }
          case 2:
            state = 2;
            headerBytes = string.toBytes(strand, headerText, true);
            if ((strand.isYielded())) {
              break L0;
            }
          case 3:
            state = 3;
            result = encoding.encodeBase64Url(strand, headerBytes, true);
            if ((strand.isYielded())) {
              break L0;
            }
            return result;
          case 4:
            // State 4 is reached only by resuming after a yield inside the error call.
            break fail;
          default:
            break L0;
        }
      }
      state = 4;
      result = jwt_errors.prepareError(strand,
              StringUtils.fromString("Signing algorithm (alg) is missing in the JWT header."), true, null, false);
      if ((strand.isYielded())) {
        break L0;
      }
      return result;
    }
    // suspend: keep the state for the next resume
    buildHeaderStringFrame frame = new buildHeaderStringFrame();
    frame._0 = result;
    frame._1 = header;
    frame._syn0 = headerProvided;
    frame._2 = headerJson;
    frame._3 = jsonMapType;
    frame._90 = headerText;
    frame._95 = headerBytes;
    frame.state = state;
    strand.frames[strand.resumeIndex++] = frame;
    return result;
  }

  // base64url of the payload's JSON; custom claims become top-level claims
  public static Object buildPayloadString(Strand strand, MapValue payload, boolean payloadProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object result = null;
    TypedescValue jsonMapType = null;
    MapValue payloadJson = null;
    MapValue customClaims = null;
    BString payloadText = null;
    ArrayValue payloadBytes = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      buildPayloadStringFrame frame = (buildPayloadStringFrame) strand.frames[--strand.resumeIndex];
      result = (frame._0);
      payload = (frame._1);
      payloadProvided = (frame._syn0);
      payloadJson = (frame._2);
      jsonMapType = (frame._3);
      customClaims = (frame._98);
      payloadText = (frame._109);
      payloadBytes = (frame._114);
      state = (frame.state);
    }
    L0:
    {
      switch (state) {
        case 0:
          jsonMapType = new TypedescValueImpl(new BMapType(BTypes.typeJSON, false), new MapValue[0]);
          payloadJson = (MapValue) jsonMapType.instantiate(strand,
                  new MappingInitialValueEntry[0]);
          // copy the registered claims that are set
          for (String name : PAYLOAD_CLAIMS) {
            BString key = StringUtils.fromString(name);
            Object claim = payload.get(key);
            if (claim != null) {
              MapUtils.handleMapStore(payloadJson, key, claim);
            }
          }
          // customClaims, when present, is cast to a map; when it is absent, case 1 is skipped.
          customClaims = (MapValue) payload.get(StringUtils.fromString("customClaims"));
        case 1:
          // Custom claims are applied after the registered ones, so a custom claim with a
          // registered claim's name is stored over it in the JSON.
          if (customClaims != null) {
            state = 1;
            // The return value is not read, because payloadJson is filled in place.
            appendToMap(strand, customClaims, true, payloadJson, true);
            if ((strand.isYielded())) {
              break L0;
            }
          }
        case 2:
          state = 2;
          payloadText = value.toJsonString(strand, payloadJson, true);
          if ((strand.isYielded())) {
            break L0;
          }
        case 3:
          state = 3;
          payloadBytes = string.toBytes(strand, payloadText, true);
          if ((strand.isYielded())) {
            break L0;
          }
        case 4:
          state = 4;
          result = encoding.encodeBase64Url(strand, payloadBytes, true);
          if ((strand.isYielded())) {
            break L0;
          }
          return result;
        default:
          break L0;
      }
    }
    // suspend: keep the state for the next resume
    buildPayloadStringFrame frame = new buildPayloadStringFrame();
    frame._0 = result;
    frame._1 = payload;
    frame._syn0 = payloadProvided;
    frame._2 = payloadJson;
    frame._3 = jsonMapType;
    frame._98 = customClaims;
    frame._109 = payloadText;
    frame._114 = payloadBytes;
    frame.state = state;
    strand.frames[strand.resumeIndex++] = frame;
    return result;
  }

  // copies every entry of fromMap into toMap and returns toMap
  public static MapValue appendToMap(Strand strand, MapValue fromMap, boolean fromMapProvided, MapValue toMap,
                                     boolean toMapProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    MapValue result = null;
    ArrayValue keys = null;
    ObjectValue iterator = null;
    Object next = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      appendToMapFrame frame = (appendToMapFrame) strand.frames[--strand.resumeIndex];
      result = (frame._0);
      fromMap = (frame._1);
      fromMapProvided = (frame._syn0);
      toMap = (frame._2);
      toMapProvided = (frame._syn1);
      keys = (frame._3);
      iterator = (frame._7);
      next = (frame._11);
      state = (frame.state);
    }
    L0:
    {
      switch (state) {
        case 0:
          // The keys are copied into a BString array so that the language's array iterator can
          // walk them.
          Object[] fromKeys = fromMap.getKeys();
          keys = new ArrayValue(Arrays.copyOf(fromKeys, fromKeys.length, BString[].class));
        case 1:
          state = 1;
          iterator = array.iterator(strand, keys, true);
          if ((strand.isYielded())) {
            break L0;
          }
        case 2:
          // next gives {value: key}, nil at the end
          while (true) {
            // state 2 is set again on every round. A resumed call re-enters the loop with the
            // iterator from its frame, so keys already visited are not copied again.
            state = 2;
            // The iterator is passed as its own first argument with its flag, following call's
            // value/flag pairs.
            next = iterator.call(strand, "next", new Object[]{iterator, true});
            if ((strand.isYielded())) {
              break L0;
            }
            if (next == null) {
              break;
            }
            BString key = (BString) ((MapValue) next).get(StringUtils.fromString("value"));
            // Each key's value is read from fromMap at that moment: for {value: "role"}, the role
            // entry of fromMap is stored into toMap.
            MapUtils.handleMapStore(toMap, key, fromMap.get(key));
          }
          // An empty fromMap ends on the first next and returns toMap unchanged.
          result = toMap;
          return result;
        default:
          break L0;
      }
    }
    // suspend: keep the state for the next resume
    appendToMapFrame frame = new appendToMapFrame();
    frame._0 = result;
    frame._1 = fromMap;
    frame._syn0 = fromMapProvided;
    frame._2 = toMap;
    frame._syn1 = toMapProvided;
    frame._3 = keys;
    frame._7 = iterator;
    frame._11 = next;
    frame.state = state;
    strand.frames[strand.resumeIndex++] = frame;
    return result;
  }
}
