/*
 * Builds error values for the JWT module: each function logs the message and cause through the log
 * module, keeps the cause only when it is itself an error, and attaches an empty read-only detail
 * map. prepareError makes a JWTError and prepareAuthError an AuthError; their steps are otherwise
 * the same. Both are resumable: when a callee yields the strand, the locals and state go into a
 * frame pushed on strand.frames, and the next call pops it and re-enters the switch there.
 */
package ballerina.jwt._1_0_1;

import ballerina.lang_value._1_0_0.value;
import ballerina.log._1_0_0.natives;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;

public class jwt_errors  {

  /**
   * Order: default the cause, cast and print the message, keep the cause if it is an error, build
   * and freeze an empty detail, then wrap them with the unchanged message in a JWTError.
   */
  public static ErrorValue prepareError(Strand strand, BString message, boolean messageProvided, Object cause, boolean causeProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object defaultCause = null;
    Object logMessage = null;
    Object printResult = null;
    ErrorValue error = null;
    boolean causeIsError = false;
    ErrorValue errorCause = null;
    TypedescValue detailType = null;
    Object detail = null;
    Object readOnlyDetail = null;
    ErrorValue result = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      // The pre-decrement pop mirrors the post-increment push below; this frame was pushed after
      // any callee's, so it comes off first and leaves the callee's entry for when printError or
      // cloneReadOnly runs again.
      prepareErrorFrame frame = (prepareErrorFrame) strand.frames[--strand.resumeIndex];
      result = (frame._0);
      message = (frame._1);
      messageProvided = (frame._syn0);
      cause = (frame._2);
      causeProvided = (frame._syn1);
      logMessage = (frame._5);
      printResult = (frame._8);
      error = (frame._9);
      causeIsError = (frame._10);
      errorCause = (frame._14);
      detailType = (frame._17);
      detail = (frame._18);
      readOnlyDetail = (frame._19);
      state = (frame.state);
    }
    L0:
    {
      // Cases have no break, so a fresh call enters at 0 and runs every step in order, while a
      // resumed call jumps to the saved state and repeats only the call that yielded.
      switch (state) {
        case 0:
        case 1:
          // the cause defaults to nil when it was not passed in
          if (!causeProvided) {
            defaultCause = null;
            cause = defaultCause;
          }
        case 2:
        case 3:
          // The log call accepts anydata or a function returning anydata; any string message fits
          // the anydata member, so this cast succeeds.
          logMessage = TypeChecker.checkCast(message, new BUnionType(new BType[]{BTypes.typeAnydata,
                  new BFunctionType(new BType[0], null, BTypes.typeAnydata)}, 1, false));
        case 4:
          // Set before the call so a yield inside printError saves state 4 and the resumed call
          // calls it again.
          state = 4;
          printResult = natives.printError(strand, logMessage, true, cause, true);
          // On a yield, leave the switch to the frame save below with result still unset.
          if ((strand.isYielded())) {
            break L0;
          }
          causeIsError = TypeChecker.checkIsType(cause, BTypes.typeError);
        case 5:
          // Example: a nested error value becomes the cause; nil or any non-error value leaves
          // errorCause null.
          if (causeIsError) {
            errorCause = (ErrorValue) cause;
          } else {
            errorCause = null;
          }
          // Map type of anydata|readonly values, instantiated with no initial entries, so the
          // detail always starts empty.
          detailType = new TypedescValueImpl(new BMapType(new BUnionType(new BType[]{BTypes.typeAnydata,
                  BTypes.typeReadonly}, 1, false), false), new MapValue[0]);
          detail = detailType.instantiate(strand,
                  new MappingInitialValueEntry[0]);
          // Records the branch (6 with an error cause, 8 without) so a yield in cloneReadOnly
          // resumes at the freeze; both cases run the same code.
          state = causeIsError ? 6 : 8;
        case 6:
        case 8:
          // Freezes the detail so the error carries an immutable map.
          readOnlyDetail = value.cloneReadOnly(strand, detail, true);
          if ((strand.isYielded())) {
            break L0;
          }
          error = new ErrorValue(___init.$type$JWTError, message, errorCause, (MapValue) readOnlyDetail);
        case 7:
        case 9:
          result = error;
          return result;
        case 10:
        case 11:
        case 12:
          // These states redo no step and return the result restored from the frame.
          return result;
        default:
          break L0;
      }
    }
    // suspend: keep the state for the next resume
    prepareErrorFrame frame = new prepareErrorFrame();
    frame._0 = result;
    frame._1 = message;
    frame._syn0 = messageProvided;
    frame._2 = cause;
    frame._syn1 = causeProvided;
    frame._5 = logMessage;
    frame._8 = printResult;
    frame._9 = error;
    frame._10 = causeIsError;
    frame._14 = errorCause;
    frame._17 = detailType;
    frame._18 = (MapValue) detail;
    frame._19 = readOnlyDetail;
    frame.state = state;
    // Push: the post-increment keeps strand.resumeIndex one past the top frame, matching the pop
    // at the top.
    strand.frames[strand.resumeIndex++] = frame;
    // Result is still unset here, so a caller must test strand.isYielded(), as this code does
    // after its own calls.
    return result;
  }
  
  /**
   * Same steps, states and frame layout as prepareError; only the error type differs.
   */
  public static ErrorValue prepareAuthError(Strand strand, BString message, boolean messageProvided, Object cause, boolean causeProvided) {
    if ((strand.cancel)) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object defaultCause = null;
    Object logMessage = null;
    Object printResult = null;
    ErrorValue error = null;
    boolean causeIsError = false;
    ErrorValue errorCause = null;
    TypedescValue detailType = null;
    Object detail = null;
    Object readOnlyDetail = null;
    ErrorValue result = null;
    int state = 0;
    // resume a suspended call from its saved frame
    if ((strand.resumeIndex > 0)) {
      // Same pop order as prepareError: this entry comes off before any saved by printError or
      // cloneReadOnly.
      prepareAuthErrorFrame frame = (prepareAuthErrorFrame) strand.frames[--strand.resumeIndex];
      result = (frame._0);
      message = (frame._1);
      messageProvided = (frame._syn0);
      cause = (frame._2);
      causeProvided = (frame._syn1);
      logMessage = (frame._5);
      printResult = (frame._8);
      error = (frame._9);
      causeIsError = (frame._10);
      errorCause = (frame._14);
      detailType = (frame._17);
      detail = (frame._18);
      readOnlyDetail = (frame._19);
      state = (frame.state);
    }
    L0:
    {
      switch (state) {
        case 0:
        case 1:
          // the cause defaults to nil when it was not passed in
          if (!causeProvided) {
            defaultCause = null;
            cause = defaultCause;
          }
        case 2:
        case 3:
          logMessage = TypeChecker.checkCast(message, new BUnionType(new BType[]{BTypes.typeAnydata,
                  new BFunctionType(new BType[0], null, BTypes.typeAnydata)}, 1, false));
        case 4:
          // State 4 marks the print step for a resumed call, as in prepareError.
          state = 4;
          printResult = natives.printError(strand, logMessage, true, cause, true);
          if ((strand.isYielded())) {
            break L0;
          }
          causeIsError = TypeChecker.checkIsType(cause, BTypes.typeError);
        case 5:
          if (causeIsError) {
            errorCause = (ErrorValue) cause;
          } else {
            errorCause = null;
          }
          detailType = new TypedescValueImpl(new BMapType(new BUnionType(new BType[]{BTypes.typeAnydata,
                  BTypes.typeReadonly}, 1, false), false), new MapValue[0]);
          detail = detailType.instantiate(strand,
                  new MappingInitialValueEntry[0]);
          // 6 for an error cause, 8 otherwise; both re-enter at the freeze.
          state = causeIsError ? 6 : 8;
        case 6:
        case 8:
          readOnlyDetail = value.cloneReadOnly(strand, detail, true);
          if ((strand.isYielded())) {
            break L0;
          }
          // Uses the AuthError type from the auth module; message, cause and frozen detail are
          // handled exactly as in prepareError.
          error = new ErrorValue(ballerina.auth._1_0_0.___init.$type$AuthError, message, errorCause,
                  (MapValue) readOnlyDetail);
        case 7:
        case 9:
          result = error;
          return result;
        case 10:
        case 11:
        case 12:
          return result;
        default:
          break L0;
      }
    }
    // suspend: keep the state for the next resume
    prepareAuthErrorFrame frame = new prepareAuthErrorFrame();
    frame._0 = result;
    frame._1 = message;
    frame._syn0 = messageProvided;
    frame._2 = cause;
    frame._syn1 = causeProvided;
    frame._5 = logMessage;
    frame._8 = printResult;
    frame._9 = error;
    frame._10 = causeIsError;
    frame._14 = errorCause;
    frame._17 = detailType;
    frame._18 = (MapValue) detail;
    frame._19 = readOnlyDetail;
    frame.state = state;
    // Pushed with the same index rule as prepareError's frame.
    strand.frames[strand.resumeIndex++] = frame;
    return result;
  }
}
