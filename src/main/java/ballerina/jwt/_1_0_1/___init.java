/*
 * Bootstraps the Ballerina jwt module on the JVM runtime and is also its program entry point. main
 * schedules $moduleInit and then $moduleStart on a Scheduler. Each of them walks the imported
 * modules in a fixed order before running this module's own init or start body. $moduleStop later
 * stops them in the reverse order. The init body builds the runtime descriptors of the module's
 * records, objects and error types in static fields, registers this class as the module's
 * ValueCreator and fills a shared annotation map. Any step that may yield saves its locals in a
 * frame on the Strand, so a later call resumes at that same step.
 */
package ballerina.jwt._1_0_1;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLockStore;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.scheduling.StrandMetadata;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypeIdSet;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Extends ValueCreator so that, once $currentModuleInit has registered an instance, the runtime
 * can build this module's records and objects by name. Everything else here is static state and
 * the static functions that fill and use it.
 */
public class ___init extends ValueCreator {
    /**
     * Runtime type descriptors, one per named type. Each is null until $createTypeInstances runs
     * and is only complete once every $populate$type$ method has run, so any code reading them
     * must come after $createTypes.
     */
    public static BType $type$InboundJwtAuthProvider;
    public static BType $type$JwtHeader;
    public static BType $type$JwtPayload;
    public static BType $type$JWTError;
    public static BType $type$Error;
    public static BType $type$JwtIssuerConfig;
    public static BType $type$JwtKeyStoreConfig;
    public static BType $type$JwtValidatorConfig;
    public static BType $type$JwksConfig;
    public static BType $type$JwtTrustStoreConfig;
    public static BType $type$OutboundJwtAuthProvider;
    /**
     * Map of annotation values keyed by the name of the annotated function or method. It is
     * created in state 2 of ballerina_jwt_1_0_1__init_ and read by the
     * AnnotationUtils.processAnnotations calls at the end of that function.
     */
    public static MapValue $annotation_data;
    /**
     * Constants assigned in state 2 of ballerina_jwt_1_0_1__init_, next to the creation of the
     * annotation map. They keep their Java defaults (false and null) until that step has run.
     */
    public static boolean $observabilityConst0;
    public static boolean $observabilityConst1;
    public static BString $observabilityConst2;
    public static BString $observabilityConst3;
    public static BString $observabilityConst4;
    public static BString $observabilityConst5;

    public static Object RS256;
    public static Object RS384;
    public static Object RS512;
    public static Object NONE;
    public static Object ALG;
    public static Object TYP;
    public static Object CTY;
    public static Object KID;
    public static Object ISS;
    public static Object SUB;
    public static Object AUD;
    public static Object JTI;
    public static Object EXP;
    public static Object NBF;
    public static Object IAT;

    public static final BLockStore LOCK_STORE = new BLockStore();

    /**
     * Metadata naming the module, its version and the function a strand runs. main and every stop
     * call scheduled by $moduleStop use this instance, while the two factory methods below give
     * their strands their own labels.
     */
    static StrandMetadata $strand_metadata$main$ = new StrandMetadata("ballerina", "jwt", "1.0.1", null, "main");

    static StrandMetadata $strand_metadata$createRecordValue$ = new StrandMetadata("ballerina", "jwt", "1.0.1", null,
            "createRecordValue");

    static StrandMetadata $strand_metadata$createObjectValue$ = new StrandMetadata("ballerina", "jwt", "1.0.1", null,
            "createObjectValue");

    public static boolean serviceEPAvailable = false;
    /**
     * Start bookkeeping read by $moduleStop. The first flag becomes true as soon as
     * ballerina_jwt_1_0_1__start_ is entered, and the second only when that function reaches its
     * end. A start that was cancelled or left suspended therefore leaves the first flag true and
     * the second false.
     */
    public static boolean $moduleStartAttempted = false;
    public static boolean $moduleStarted = false;

    /**
     * Builds an empty record of one of this module's record types from its plain name, using the
     * descriptor in the matching $type$ field, so it needs $createTypes to have run first.
     */
    public MapValue<String, Object> createRecordValue(String recordName) {
        switch (recordName) {
            case "JwtHeader": {
                // Each case builds the record with its descriptor, then runs that record type's
                // own $init on a fresh Strand with no scheduler and no parent, so the initial
                // field values are in place before the record is returned.
                $value$JwtHeader record = new $value$JwtHeader<>($type$JwtHeader);
                $value$JwtHeader.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), record);
                return record;
            }
            case "JwtIssuerConfig": {
                $value$JwtIssuerConfig record = new $value$JwtIssuerConfig<>($type$JwtIssuerConfig);
                $value$JwtIssuerConfig.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null),
                        record);
                return record;
            }
            case "JwtKeyStoreConfig": {
                $value$JwtKeyStoreConfig record = new $value$JwtKeyStoreConfig<>($type$JwtKeyStoreConfig);
                $value$JwtKeyStoreConfig.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null),
                        record);
                return record;
            }
            case "JwtPayload": {
                $value$JwtPayload record = new $value$JwtPayload<>($type$JwtPayload);
                $value$JwtPayload.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), record);
                return record;
            }
            case "JwtValidatorConfig": {
                $value$JwtValidatorConfig record = new $value$JwtValidatorConfig<>($type$JwtValidatorConfig);
                $value$JwtValidatorConfig.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null),
                        record);
                return record;
            }
            case "JwtTrustStoreConfig": {
                $value$JwtTrustStoreConfig record = new $value$JwtTrustStoreConfig<>($type$JwtTrustStoreConfig);
                $value$JwtTrustStoreConfig.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null,
                        null), record);
                return record;
            }
            case "JwksConfig": {
                $value$JwksConfig record = new $value$JwksConfig<>($type$JwksConfig);
                $value$JwksConfig.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), record);
                return record;
            }
            // Names not matched above, including the names of the two object types, fall out of
            // the switch and reach the exception below.
            default:
                break;
        }
        // An unknown name is an error rather than a null result. For example,
        // createRecordValue("JwtError") throws with the message "No such field or method:
        // JwtError".
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    /**
     * Builds one of the two object types of this module from its plain name and runs the object's
     * $init$ method with the given arguments. The object is returned only if that call did not
     * return an error.
     */
    public ObjectValue createObjectValue(String object, Scheduler scheduler, Strand strand, Map fp, Object[] args) {
        switch (object) {
            case "InboundJwtAuthProvider": {
                ObjectValue newObject = new $value$InboundJwtAuthProvider((BObjectType) $type$InboundJwtAuthProvider);
                Strand initStrand;
                // With no caller strand, the init runs on a new Strand that carries the given
                // scheduler and function-pointer map; its parent is the null strand argument
                // itself.
                if (strand == null) {
                    initStrand = new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, fp);
                } else {
                    // When a caller strand is given it is reused as it is, so the init runs inside
                    // the caller's own strand and frame stack.
                    initStrand = strand;
                }
                // args is passed through unchanged, so it must match the parameter list that the
                // matching $populate$type$ method gives to setGeneratedInitializer. That is one
                // JwtValidatorConfig for the inbound provider, and one JwtIssuerConfig or nil for
                // the outbound one.
                Object result = newObject.call(initStrand, "$init$", args);
                // An error returned by $init$ is thrown as the ErrorValue itself, so the
                // half-initialized object never reaches the caller.
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return newObject;
            }
            // Same steps as the inbound case, using the outbound descriptor.
            case "OutboundJwtAuthProvider": {
                ObjectValue newObject = new $value$OutboundJwtAuthProvider((BObjectType) $type$OutboundJwtAuthProvider);
                Strand initStrand;
                if (strand == null) {
                    initStrand = new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, fp);
                } else {
                    initStrand = strand;
                }
                Object result = newObject.call(initStrand, "$init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return newObject;
            }
            default:
                break;
        }
        // Same rule as createRecordValue: a name that matches neither case throws instead of
        // returning null.
        throw new BLangRuntimeException("No such field or method: " + object);
    }

    /**
     * Runs module init and then module start, each as a scheduled function whose panic is checked
     * before going on. Listeners are started before init and stopped after start, and the JVM
     * exits with status 0 when both phases succeed.
     */
    public static void main(String[] args) {
        try {
            // Checks the running Java against the minimum version in the string before any module
            // code runs.
            CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");
            // Reads launch configuration from the command-line arguments. This happens before init
            // is scheduled, so every module init body runs after it.
            LaunchUtils.initConfigurations(args);

            LaunchUtils.startListeners(false);
            // The listener is registered as a JVM shutdown hook, so it also runs when
            // Runtime.exit(0) at the end of this method begins shutdown.
            Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
            Scheduler scheduler = new Scheduler(false);
            // The lambda reads its Strand from args[0], which is why a one-slot array is passed.
            // The <init> name and the typeAny return type describe the scheduled function.
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$$moduleInit$, null, null, false), null, BTypes.typeAny, "<init>",
                    $strand_metadata$main$);
            // Gives the strand room for 100 saved frames. Each nested call that yields pushes one
            // frame at strand.resumeIndex, so a chain of suspended calls can be at most 100 deep.
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            // A panic in init ends the process through handleRuntimeErrorsAndExit, and the early
            // return keeps the start phase from being scheduled at all.
            if (future.panic != null) {
                RuntimeUtils.handleRuntimeErrorsAndExit(future.panic);
                return;
            }
            // Init finished without a panic, and its return value is passed to the runtime before
            // the start phase is scheduled.
            RuntimeUtils.handleRuntimeReturnValues(future.result);

            // The same future variable is reused for the start phase, which runs $moduleStart with
            // the same frame size and the same panic check.
            future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$$moduleStart$, null, null, false), null, BTypes.typeAny, "start",
                    $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null) {
                RuntimeUtils.handleRuntimeErrorsAndExit(future.panic);
                return;
            }
            RuntimeUtils.handleRuntimeReturnValues(future.result);

            // Listeners are stopped only on the success path. A panic returns earlier, and a
            // thrown exception goes to the catch below.
            LaunchUtils.stopListeners(false);
            // Status 0 is reached only when neither phase panicked and nothing was thrown.
            Runtime.getRuntime().exit(0);
        } catch (Throwable e) {
            RuntimeUtils.handleRuntimeErrorsAndExit(e);
        }
    }

    /**
     * Adapters with the Object[] signature that FPValue needs. Each takes its Strand from args[0]
     * and forwards to a static function. This one and the next are the two that main schedules.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * Wraps this module's stop body. Each adapter after it does the same for the stop body of one
     * imported module, and $moduleStop schedules all of them.
     */
    public static Object $lambda$ballerina_jwt_1_0_1__stop_(Object[] args) {
        return ballerina_jwt_1_0_1__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_annotations_1_0_0__stop_(Object[] args) {
        return ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang___internal_0_1_0__stop_(Object[] args) {
        return ballerina.lang___internal._0_1_0.___init.ballerina_lang___internal_0_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_array_1_1_0__stop_(Object[] args) {
        return ballerina.lang_array._1_1_0.___init.ballerina_lang_array_1_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_decimal_1_0_0__stop_(Object[] args) {
        return ballerina.lang_decimal._1_0_0.___init.ballerina_lang_decimal_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_error_1_0_0__stop_(Object[] args) {
        return ballerina.lang_error._1_0_0.___init.ballerina_lang_error_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_float_1_0_0__stop_(Object[] args) {
        return ballerina.lang_float._1_0_0.___init.ballerina_lang_float_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_future_1_0_0__stop_(Object[] args) {
        return ballerina.lang_future._1_0_0.___init.ballerina_lang_future_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_int_1_1_0__stop_(Object[] args) {
        return ballerina.lang_int._1_1_0.___init.ballerina_lang_int_1_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_map_1_1_0__stop_(Object[] args) {
        return ballerina.lang_map._1_1_0.___init.ballerina_lang_map_1_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_object_1_0_0__stop_(Object[] args) {
        return ballerina.lang_object._1_0_0.___init.ballerina_lang_object_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_stream_0_4_0__stop_(Object[] args) {
        return ballerina.lang_stream._0_4_0.___init.ballerina_lang_stream_0_4_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_string_1_1_0__stop_(Object[] args) {
        return ballerina.lang_string._1_1_0.___init.ballerina_lang_string_1_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_table_0_4_0__stop_(Object[] args) {
        return ballerina.lang_table._0_4_0.___init.ballerina_lang_table_0_4_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_value_1_0_0__stop_(Object[] args) {
        return ballerina.lang_value._1_0_0.___init.ballerina_lang_value_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_xml_0_8_0__stop_(Object[] args) {
        return ballerina.lang_xml._0_8_0.___init.ballerina_lang_xml_0_8_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_typedesc_1_0_0__stop_(Object[] args) {
        return ballerina.lang_typedesc._1_0_0.___init.ballerina_lang_typedesc_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_boolean_1_0_0__stop_(Object[] args) {
        return ballerina.lang_boolean._1_0_0.___init.ballerina_lang_boolean_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_query_0_0_1__stop_(Object[] args) {
        return ballerina.lang_query._0_0_1.___init.ballerina_lang_query_0_0_1__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_transaction_0_0_1__stop_(Object[] args) {
        return ballerina.lang_transaction._0_0_1.___init.ballerina_lang_transaction_0_0_1__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_java_0_9_0__stop_(Object[] args) {
        return ballerina.java._0_9_0.___init.ballerina_java_0_9_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_log_1_0_0__stop_(Object[] args) {
        return ballerina.log._1_0_0.___init.ballerina_log_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_io_0_5_0__stop_(Object[] args) {
        return ballerina.io._0_5_0.___init.ballerina_io_0_5_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_stringutils_0_5_0__stop_(Object[] args) {
        return ballerina.stringutils._0_5_0.___init.ballerina_stringutils_0_5_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_system_0_6_0__stop_(Object[] args) {
        return ballerina.system._0_6_0.___init.ballerina_system_0_6_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_config_1_0_0__stop_(Object[] args) {
        return ballerina.config._1_0_0.___init.ballerina_config_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_time_1_0_0__stop_(Object[] args) {
        return ballerina.time._1_0_0.___init.ballerina_time_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_crypto_1_0_0__stop_(Object[] args) {
        return ballerina.crypto._1_0_0.___init.ballerina_crypto_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_task_1_1_0__stop_(Object[] args) {
        return ballerina.task._1_1_0.___init.ballerina_task_1_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_cache_2_0_0__stop_(Object[] args) {
        return ballerina.cache._2_0_0.___init.ballerina_cache_2_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_auth_1_0_0__stop_(Object[] args) {
        return ballerina.auth._1_0_0.___init.ballerina_auth_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_runtime_0_5_0__stop_(Object[] args) {
        return ballerina.runtime._0_5_0.___init.ballerina_runtime_0_5_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_reflect_0_5_0__stop_(Object[] args) {
        return ballerina.reflect._0_5_0.___init.ballerina_reflect_0_5_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_observe_0_8_0__stop_(Object[] args) {
        return ballerina.observe._0_8_0.___init.ballerina_observe_0_8_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_file_0_5_0__stop_(Object[] args) {
        return ballerina.file._0_5_0.___init.ballerina_file_0_5_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_mime_1_0_0__stop_(Object[] args) {
        return ballerina.mime._1_0_0.___init.ballerina_mime_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_math_1_0_0__stop_(Object[] args) {
        return ballerina.math._1_0_0.___init.ballerina_math_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_http_1_0_0__stop_(Object[] args) {
        return ballerina.http._1_0_0.___init.ballerina_http_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_encoding_1_0_1__stop_(Object[] args) {
        return ballerina.encoding._1_0_1.___init.ballerina_encoding_1_0_1__stop_((Strand) args[0]);
    }

    /**
     * First of two phases. It creates an empty descriptor object for every named type, so the
     * populate methods can refer to any of them, in any order, before their fields are filled.
     */
    public static void $createTypeInstances() {
        $type$InboundJwtAuthProvider = new BObjectType("InboundJwtAuthProvider",
                new BPackage("ballerina", "jwt", "1.0.1"), 1);
        // Records are created with a name, this module's package and fixed numeric arguments;
        // their fields are only added later by their $populate$type$ method.
        $type$JwtHeader = new BRecordType("JwtHeader", new BPackage("ballerina", "jwt", "1.0.1"), 1, true, 6);
        $type$JwtPayload = new BRecordType("JwtPayload", new BPackage("ballerina", "jwt", "1.0.1"), 1, true, 6);
        $type$JWTError = new BErrorType("JWTError", new BPackage("ballerina", "jwt", "1.0.1"));
        // Both error descriptors are given the name JWTError, and their two populate methods fill
        // them in the same way.
        $type$Error = new BErrorType("JWTError", new BPackage("ballerina", "jwt", "1.0.1"));
        $type$JwtIssuerConfig = new BRecordType("JwtIssuerConfig", new BPackage("ballerina", "jwt", "1.0.1"), 1, true,
                6);
        $type$JwtKeyStoreConfig = new BRecordType("JwtKeyStoreConfig", new BPackage("ballerina", "jwt", "1.0.1"), 1,
                true, 6);
        $type$JwtValidatorConfig = new BRecordType("JwtValidatorConfig", new BPackage("ballerina", "jwt", "1.0.1"), 1,
                true, 0);
        $type$JwksConfig = new BRecordType("JwksConfig", new BPackage("ballerina", "jwt", "1.0.1"), 1, true, 0);
        $type$JwtTrustStoreConfig = new BRecordType("JwtTrustStoreConfig", new BPackage("ballerina", "jwt", "1.0.1"), 1,
                true, 6);
        $type$OutboundJwtAuthProvider = new BObjectType("OutboundJwtAuthProvider",
                new BPackage("ballerina", "jwt", "1.0.1"), 1);
    }

    /**
     * Second phase for the inbound provider. It sets the object's one field, its two initializers
     * and its single attached method on the object created in $createTypeInstances.
     */
    public static void $populate$type$InboundJwtAuthProvider() {
        BObjectType objectType = (BObjectType) $type$InboundJwtAuthProvider;

        Map fields = new LinkedHashMap<>();
        // The field refers to the JwtValidatorConfig descriptor, which may still be unpopulated at
        // this point. That works because the object already exists and $createTypes fills it
        // before anything uses it.
        fields.put("jwtValidatorConfig", new BField($type$JwtValidatorConfig, "jwtValidatorConfig", 0));
        objectType.setFields(fields);

        // $init$ and init both take a single JwtValidatorConfig argument and return nil.
        // createObjectValue relies on this when it calls $init$ with its args array.
        BType[] generatedInitParams = new BType[1];
        generatedInitParams[0] = $type$JwtValidatorConfig;
        objectType.setGeneratedInitializer(new AttachedFunction("$init$", objectType,
                new BFunctionType(generatedInitParams, null, BTypes.typeNull), 9));

        BType[] initParams = new BType[1];
        initParams[0] = $type$JwtValidatorConfig;
        objectType.setInitializer(new AttachedFunction("init", objectType,
                new BFunctionType(initParams, null, BTypes.typeNull), 9));

        // authenticate takes a string and returns either boolean or the auth module's AuthError.
        // That descriptor is read from the auth module's static field, so the auth module's init,
        // which $moduleInit runs earlier, must already have set it.
        AttachedFunction[] attachedFunctions = new AttachedFunction[1];
        BType[] authenticateParams = new BType[1];
        authenticateParams[0] = BTypes.typeString;
        BType[] authenticateReturn = new BType[2];
        authenticateReturn[0] = BTypes.typeBoolean;
        authenticateReturn[1] = ballerina.auth._1_0_0.___init.$type$AuthError;
        attachedFunctions[0] = new AttachedFunction("authenticate", objectType,
                new BFunctionType(authenticateParams, null, new BUnionType(authenticateReturn, 4, true)), 9);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    // Union of the finite types "RS256" | "RS384" | "RS512" | "NONE".
    private static BUnionType signingAlgorithmType() {
        // Builds a new union on every call, so JwtHeader.alg, JwtIssuerConfig.signingAlg and the
        // annotation pass each get their own instance. Each member is a finite type holding
        // exactly one string value.
        BType[] members = new BType[4];
        Set rs256 = new LinkedHashSet<>();
        rs256.add(new BmpStringValue("RS256"));
        members[0] = new BFiniteType("$anonType$0", rs256, 6);
        Set rs384 = new LinkedHashSet<>();
        rs384.add(new BmpStringValue("RS384"));
        members[1] = new BFiniteType("$anonType$1", rs384, 6);
        Set rs512 = new LinkedHashSet<>();
        rs512.add(new BmpStringValue("RS512"));
        members[2] = new BFiniteType("$anonType$2", rs512, 6);
        Set none = new LinkedHashSet<>();
        none.add(new BmpStringValue("NONE"));
        members[3] = new BFiniteType("$anonType$3", none, 6);
        return new BUnionType(members, 6, true);
    }

    /**
     * JwtHeader gets four fields in this order: alg, restricted to the signing-algorithm union,
     * followed by typ, cty and kid as strings.
     */
    public static void $populate$type$JwtHeader() {
        BRecordType recordType = (BRecordType) $type$JwtHeader;

        Map fields = new LinkedHashMap<>();
        fields.put("alg", new BField(signingAlgorithmType(), "alg", 8193));
        fields.put("typ", new BField(BTypes.typeString, "typ", 8193));
        fields.put("cty", new BField(BTypes.typeString, "cty", 8193));
        fields.put("kid", new BField(BTypes.typeString, "kid", 8193));
        recordType.setFields(fields);

        // No rest field type is set for JwtHeader, and every record populated below does the same.
        recordType.restFieldType = null;
    }

    /**
     * JwtPayload holds the registered claims: iss, sub and jti as strings, exp, nbf and iat as
     * ints, and aud as either one string or a string array. Any further claims go in customClaims,
     * a map of json values.
     */
    public static void $populate$type$JwtPayload() {
        BRecordType recordType = (BRecordType) $type$JwtPayload;

        Map fields = new LinkedHashMap<>();
        fields.put("iss", new BField(BTypes.typeString, "iss", 8193));
        fields.put("sub", new BField(BTypes.typeString, "sub", 8193));
        BType[] audienceMembers = new BType[2];
        audienceMembers[0] = BTypes.typeString;
        audienceMembers[1] = new BArrayType(BTypes.typeString, -1, false);
        fields.put("aud", new BField(new BUnionType(audienceMembers, 6, false), "aud", 8193));
        fields.put("jti", new BField(BTypes.typeString, "jti", 8193));
        fields.put("exp", new BField(BTypes.typeInt, "exp", 8193));
        fields.put("nbf", new BField(BTypes.typeInt, "nbf", 8193));
        fields.put("iat", new BField(BTypes.typeInt, "iat", 8193));
        fields.put("customClaims", new BField(new BMapType(BTypes.typeJSON, false), "customClaims", 8193));
        recordType.setFields(fields);

        recordType.restFieldType = null;
    }

    /**
     * Gives JWTError a detail type of a map whose values are anydata or readonly, and a type-id
     * set holding the name JWTError in this module's package.
     */
    public static void $populate$type$JWTError() {
        BErrorType errorType = (BErrorType) $type$JWTError;

        BType[] detailMembers = new BType[2];
        detailMembers[0] = BTypes.typeAnydata;
        detailMembers[1] = BTypes.typeReadonly;
        errorType.setDetailType(new BMapType(new BUnionType(detailMembers, 1, false), false));
        BTypeIdSet typeIdSet = new BTypeIdSet();
        typeIdSet.add(new BPackage("ballerina", "jwt", "1.0.1"), "JWTError", true);
        errorType.setTypeIdSet(typeIdSet);
    }

    /**
     * Repeats the JWTError population on the second error descriptor, so both end up with the same
     * detail type and type id.
     */
    public static void $populate$type$Error() {
        BErrorType errorType = (BErrorType) $type$Error;

        BType[] detailMembers = new BType[2];
        detailMembers[0] = BTypes.typeAnydata;
        detailMembers[1] = BTypes.typeReadonly;
        errorType.setDetailType(new BMapType(new BUnionType(detailMembers, 1, false), false));
        BTypeIdSet typeIdSet = new BTypeIdSet();
        typeIdSet.add(new BPackage("ballerina", "jwt", "1.0.1"), "JWTError", true);
        errorType.setTypeIdSet(typeIdSet);
    }

    /**
     * JwtIssuerConfig carries what is needed to issue a token: username, issuer, audience as a
     * string array, custom claims, a lifetime in seconds, the key store settings and the signing
     * algorithm.
     */
    public static void $populate$type$JwtIssuerConfig() {
        BRecordType recordType = (BRecordType) $type$JwtIssuerConfig;

        Map fields = new LinkedHashMap<>();
        fields.put("username", new BField(BTypes.typeString, "username", 8193));
        fields.put("issuer", new BField(BTypes.typeString, "issuer", 257));
        fields.put("audience", new BField(new BArrayType(BTypes.typeString, -1, false), "audience", 257));
        fields.put("customClaims", new BField(new BMapType(BTypes.typeJSON, false), "customClaims", 8193));
        fields.put("expTimeInSeconds", new BField(BTypes.typeInt, "expTimeInSeconds", 1));
        // Points at the JwtKeyStoreConfig descriptor, whose fields are only filled by the next
        // populate call in $createTypes.
        fields.put("keyStoreConfig", new BField($type$JwtKeyStoreConfig, "keyStoreConfig", 257));
        // signingAlg gets its own fresh union from signingAlgorithmType, separate from the one
        // held by JwtHeader.alg.
        fields.put("signingAlg", new BField(signingAlgorithmType(), "signingAlg", 1));
        recordType.setFields(fields);

        recordType.restFieldType = null;
    }

    /**
     * JwtKeyStoreConfig names one key in a key store. It holds the store itself, typed with the
     * crypto module's KeyStore descriptor, plus the key alias and its password as strings.
     */
    public static void $populate$type$JwtKeyStoreConfig() {
        BRecordType recordType = (BRecordType) $type$JwtKeyStoreConfig;

        Map fields = new LinkedHashMap<>();
        fields.put("keyStore", new BField(ballerina.crypto._1_0_0.___init.$type$KeyStore, "keyStore", 257));
        fields.put("keyAlias", new BField(BTypes.typeString, "keyAlias", 257));
        fields.put("keyPassword", new BField(BTypes.typeString, "keyPassword", 257));
        recordType.setFields(fields);

        recordType.restFieldType = null;
    }

    /**
     * JwtValidatorConfig combines the expected issuer and audience, an allowed clock skew in
     * seconds, trust store and JWKS settings, and a cache typed with the cache module's Cache
     * descriptor.
     */
    public static void $populate$type$JwtValidatorConfig() {
        BRecordType recordType = (BRecordType) $type$JwtValidatorConfig;

        Map fields = new LinkedHashMap<>();
        fields.put("issuer", new BField(BTypes.typeString, "issuer", 8193));
        BType[] audienceMembers = new BType[2];
        audienceMembers[0] = BTypes.typeString;
        audienceMembers[1] = new BArrayType(BTypes.typeString, -1, false);
        // audience accepts either a single string or a string array, the same union shape as
        // JwtPayload.aud, but built here as a separate instance.
        fields.put("audience", new BField(new BUnionType(audienceMembers, 6, false), "audience", 8193));
        fields.put("clockSkewInSeconds", new BField(BTypes.typeInt, "clockSkewInSeconds", 1));
        fields.put("trustStoreConfig", new BField($type$JwtTrustStoreConfig, "trustStoreConfig", 8193));
        fields.put("jwksConfig", new BField($type$JwksConfig, "jwksConfig", 8193));
        fields.put("jwtCache", new BField(ballerina.cache._2_0_0.___init.$type$Cache, "jwtCache", 1));
        recordType.setFields(fields);

        recordType.restFieldType = null;
    }

    /**
     * JwksConfig holds the URL of the key set, an HTTP client configuration typed with the http
     * module's descriptor, and a cache for the fetched keys.
     */
    public static void $populate$type$JwksConfig() {
        BRecordType recordType = (BRecordType) $type$JwksConfig;

        Map fields = new LinkedHashMap<>();
        fields.put("url", new BField(BTypes.typeString, "url", 257));
        fields.put("clientConfig",
                new BField(ballerina.http._1_0_0.___init.$type$ClientConfiguration, "clientConfig", 1));
        fields.put("jwksCache", new BField(ballerina.cache._2_0_0.___init.$type$Cache, "jwksCache", 8193));
        recordType.setFields(fields);

        recordType.restFieldType = null;
    }

    /**
     * JwtTrustStoreConfig names one certificate in a trust store: the crypto module's TrustStore
     * descriptor and the certificate alias.
     */
    public static void $populate$type$JwtTrustStoreConfig() {
        BRecordType recordType = (BRecordType) $type$JwtTrustStoreConfig;

        Map fields = new LinkedHashMap<>();
        fields.put("trustStore", new BField(ballerina.crypto._1_0_0.___init.$type$TrustStore, "trustStore", 257));
        fields.put("certificateAlias", new BField(BTypes.typeString, "certificateAlias", 257));
        recordType.setFields(fields);

        recordType.restFieldType = null;
    }

    /**
     * Second phase for the outbound provider. It sets the nilable issuer-config field, matching
     * nilable initializers, and the generateToken and inspect methods.
     */
    public static void $populate$type$OutboundJwtAuthProvider() {
        BObjectType objectType = (BObjectType) $type$OutboundJwtAuthProvider;

        Map fields = new LinkedHashMap<>();
        BType[] configMembers = new BType[2];
        configMembers[0] = $type$JwtIssuerConfig;
        configMembers[1] = BTypes.typeNull;
        // The field type is the union of JwtIssuerConfig and nil, so a provider can exist without
        // issuer settings. The initializers below take the same union as their only parameter.
        fields.put("jwtIssuerConfig", new BField(new BUnionType(configMembers, 7, false), "jwtIssuerConfig", 0));
        objectType.setFields(fields);

        BType[] generatedInitParams = new BType[1];
        BType[] generatedInitMembers = new BType[2];
        generatedInitMembers[0] = $type$JwtIssuerConfig;
        generatedInitMembers[1] = BTypes.typeNull;
        // Each signature builds its own union instance rather than sharing the field's instance.
        generatedInitParams[0] = new BUnionType(generatedInitMembers, 7, false);
        objectType.setGeneratedInitializer(new AttachedFunction("$init$", objectType,
                new BFunctionType(generatedInitParams, null, BTypes.typeNull), 9));

        BType[] initParams = new BType[1];
        BType[] initMembers = new BType[2];
        initMembers[0] = $type$JwtIssuerConfig;
        initMembers[1] = BTypes.typeNull;
        initParams[0] = new BUnionType(initMembers, 7, false);
        objectType.setInitializer(new AttachedFunction("init", objectType,
                new BFunctionType(initParams, null, BTypes.typeNull), 9));

        // Two attached methods are set. generateToken takes no parameters and returns string or
        // AuthError. inspect takes a map of anydata and returns string, AuthError or nil.
        AttachedFunction[] attachedFunctions = new AttachedFunction[2];

        BType[] generateTokenParams = new BType[0];
        BType[] generateTokenReturn = new BType[2];
        generateTokenReturn[0] = BTypes.typeString;
        generateTokenReturn[1] = ballerina.auth._1_0_0.___init.$type$AuthError;
        attachedFunctions[0] = new AttachedFunction("generateToken", objectType,
                new BFunctionType(generateTokenParams, null, new BUnionType(generateTokenReturn, 4, true)), 9);

        BType[] inspectParams = new BType[1];
        inspectParams[0] = new BMapType(BTypes.typeAnydata, false);
        BType[] inspectReturn = new BType[3];
        inspectReturn[0] = BTypes.typeString;
        inspectReturn[1] = ballerina.auth._1_0_0.___init.$type$AuthError;
        inspectReturn[2] = BTypes.typeNull;
        attachedFunctions[1] = new AttachedFunction("inspect", objectType,
                new BFunctionType(inspectParams, null, new BUnionType(inspectReturn, 5, true)), 9);

        objectType.setAttachedFunctions(attachedFunctions);
    }

    /**
     * Runs both phases in order. Populating first would call setFields on null descriptors and
     * throw a NullPointerException.
     */
    public static void $createTypes() {
        $createTypeInstances();
        // The order of the populate calls does not matter for correctness: each one sets fields
        // only on its own object and merely stores references to the other descriptors.
        $populate$type$InboundJwtAuthProvider();
        $populate$type$JwtHeader();
        $populate$type$JwtPayload();
        $populate$type$JWTError();
        $populate$type$Error();
        $populate$type$JwtIssuerConfig();
        $populate$type$JwtKeyStoreConfig();
        $populate$type$JwtValidatorConfig();
        $populate$type$JwksConfig();
        $populate$type$JwtTrustStoreConfig();
        $populate$type$OutboundJwtAuthProvider();
    }

    /**
     * Module-local part of init. It builds all descriptors, then registers a new instance of this
     * class as the value creator for ballerina/jwt 1.0.1. Registering after $createTypes means the
     * factory methods never see null descriptors. It always returns null.
     */
    public static Object $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "jwt", "1.0.1", new ___init());
        return null;
    }

    /**
     * Stops modules in the reverse of the order used by $moduleInit and $moduleStart: this module
     * first and lang.annotations last. Each block runs one module's stop body on the one shared
     * scheduler.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        // A module whose start was never attempted is skipped, so stop bodies run only for modules
        // that start reached.
        if ($moduleStartAttempted) {
            // The stop function is scheduled with a nil return type and the same 100-frame strand
            // as in main, and then the scheduler is started to run it.
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_jwt_1_0_1__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            // A panic from stop is reported only when that module's start had finished; for a
            // module whose start was attempted but never completed, the panic is dropped. Unlike
            // main, this calls handleRuntimeErrors rather than handleRuntimeErrorsAndExit.
            if (future.panic != null && $moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        // Every following block repeats the same check, schedule, run and report steps for one
        // imported module, reading that module's own two start flags.
        if (ballerina.encoding._1_0_1.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_encoding_1_0_1__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.encoding._1_0_1.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.http._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_http_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.http._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.math._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_math_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.math._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.mime._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_mime_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.mime._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.file._0_5_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_file_0_5_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.file._0_5_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.observe._0_8_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_observe_0_8_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.observe._0_8_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.reflect._0_5_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_reflect_0_5_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.reflect._0_5_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.runtime._0_5_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_runtime_0_5_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.runtime._0_5_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.auth._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_auth_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.auth._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.cache._2_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_cache_2_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.cache._2_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.task._1_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_task_1_1_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.task._1_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.crypto._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_crypto_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.crypto._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.time._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_time_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.time._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.config._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_config_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.config._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.system._0_6_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_system_0_6_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.system._0_6_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.stringutils._0_5_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_stringutils_0_5_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.stringutils._0_5_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.io._0_5_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_io_0_5_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.io._0_5_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.log._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_log_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.log._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.java._0_9_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_java_0_9_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.java._0_9_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_transaction._0_0_1.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_transaction_0_0_1__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_transaction._0_0_1.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_query._0_0_1.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_query_0_0_1__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_query._0_0_1.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_boolean._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_boolean_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_boolean._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_typedesc._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_typedesc_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_typedesc._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_xml._0_8_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_xml_0_8_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_xml._0_8_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_value._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_value_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_value._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_table._0_4_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_table_0_4_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_table._0_4_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_string._1_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_string_1_1_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_string._1_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_stream._0_4_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_stream_0_4_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_stream._0_4_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_object._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_object_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_object._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_map._1_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_map_1_1_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_map._1_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_int._1_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_int_1_1_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_int._1_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_future._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_future_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_future._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_float._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_float_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_float._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_error._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_error_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_error._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_decimal._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_decimal_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_decimal._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_array._1_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_array_1_1_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_array._1_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang___internal._0_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang___internal_0_1_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang___internal._0_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        // lang.annotations is stopped last because it was the first module initialized and
        // started.
        if (ballerina.lang_annotations._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_annotations_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_annotations._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
    }

    /**
     * This module's init body, written as a resumable state machine. State 1 builds and registers
     * the types, state 2 creates the annotation map and constants, and states 3 to 11 each fetch
     * one annotation value and store it under its key. After that, the annotation map is applied
     * to each type.
     */
    public static Object ballerina_jwt_1_0_1__init_(Strand strand) {
        // A cancelled strand throws before any state is restored or changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue typedesc = null;
        Object annotData = null;
        MapValue annotValue = null;
        BString annotKey = null;
        Object result = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // Frames come off in the reverse order they were pushed. When $moduleInit resumes, it
            // pops its own frame first and, at state 150, calls this function, which then pops the
            // frame it had pushed underneath.
            ballerina_jwt_1_0_1__init_Frame frame = (ballerina_jwt_1_0_1__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            typedesc = frame._1;
            annotData = frame._3;
            annotValue = frame._4;
            annotKey = frame._6;
            state = frame.state;
        }

        // The labelled block separates two exits: break next_step skips the annotation processing
        // and goes to the frame-saving code, while a plain break out of the switch runs the
        // processing and returns.
        next_step: {
            switch (state) {
                // State 0 is a fresh call and falls straight into state 1. Each case sets state
                // before its call, so a yield inside that call saves the step that has to be
                // repeated.
                case 0:

                case 1:
                    state = 1;
                    // The return value is ignored; this step only needs its side effects on the
                    // static descriptors and on the value creator registry.
                    $currentModuleInit(strand);
                    if (strand.isYielded()) {
                        break next_step;
                    }

                case 2:
                    // The annotation map is made from a typedesc for map<any> with no initial
                    // entries. It is stored in a static field, and the typedesc is kept in the
                    // frame.
                    typedesc = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                    $annotation_data = (MapValue) typedesc.instantiate(strand,
                            new MappingInitialValueEntry[0]);
                    // These strings and flags are plain constants, set once here before any
                    // annotation value is fetched.
                    $observabilityConst2 = new BmpStringValue("ballerina/jwt:1.0.1");
                    $observabilityConst3 = new BmpStringValue("inbound_jwt_auth_provider.bal:87:47");
                    $observabilityConst1 = false;
                    $observabilityConst4 = new BmpStringValue("get");
                    $observabilityConst5 = new BmpStringValue("jwt_validator.bal:416:47");
                    $observabilityConst0 = true;

                // Resuming at state 3 skips state 2, so the map and constants are not rebuilt; the
                // map in the static field is reused.
                case 3:
                    state = 3;
                    // Each annotation step calls one annotation function from another part of the
                    // module and stores the result in $annotation_data under the name of the
                    // function it belongs to. A yield leaves state at this step, so the call is
                    // repeated on resume.
                    annotValue = inbound_jwt_auth_provider.$annot_func$0(strand);
                    if (strand.isYielded()) {
                        break next_step;
                    }
                    annotData = annotValue;
                    annotKey = new BmpStringValue("preloadJwksToCache");
                    // The entry is stored through MapUtils.handleMapStore rather than by a direct
                    // put on the map.
                    MapUtils.handleMapStore($annotation_data, annotKey, annotData);

                case 4:
                    state = 4;
                    // From here through state 10, the values come from jwt_validator and are keyed
                    // validateJwt, decodeJwt, getJwtHeader, getJwtPayload, validateJwtRecords,
                    // validateSignatureByJwks and getJwk, in that order.
                    annotValue = jwt_validator.$annot_func$3(strand);
                    if (strand.isYielded()) {
                        break next_step;
                    }
                    annotData = annotValue;
                    annotKey = new BmpStringValue("validateJwt");
                    MapUtils.handleMapStore($annotation_data, annotKey, annotData);

                case 5:
                    state = 5;
                    annotValue = jwt_validator.$annot_func$5(strand);
                    if (strand.isYielded()) {
                        break next_step;
                    }
                    annotData = annotValue;
                    annotKey = new BmpStringValue("decodeJwt");
                    MapUtils.handleMapStore($annotation_data, annotKey, annotData);

                case 6:
                    state = 6;
                    annotValue = jwt_validator.$annot_func$7(strand);
                    if (strand.isYielded()) {
                        break next_step;
                    }
                    annotData = annotValue;
                    annotKey = new BmpStringValue("getJwtHeader");
                    MapUtils.handleMapStore($annotation_data, annotKey, annotData);

                case 7:
                    state = 7;
                    annotValue = jwt_validator.$annot_func$9(strand);
                    if (strand.isYielded()) {
                        break next_step;
                    }
                    annotData = annotValue;
                    annotKey = new BmpStringValue("getJwtPayload");
                    MapUtils.handleMapStore($annotation_data, annotKey, annotData);

                case 8:
                    state = 8;
                    annotValue = jwt_validator.$annot_func$11(strand);
                    if (strand.isYielded()) {
                        break next_step;
                    }
                    annotData = annotValue;
                    annotKey = new BmpStringValue("validateJwtRecords");
                    MapUtils.handleMapStore($annotation_data, annotKey, annotData);

                case 9:
                    state = 9;
                    annotValue = jwt_validator.$annot_func$13(strand);
                    if (strand.isYielded()) {
                        break next_step;
                    }
                    annotData = annotValue;
                    annotKey = new BmpStringValue("validateSignatureByJwks");
                    MapUtils.handleMapStore($annotation_data, annotKey, annotData);

                case 10:
                    state = 10;
                    annotValue = jwt_validator.$annot_func$15(strand);
                    if (strand.isYielded()) {
                        break next_step;
                    }
                    annotData = annotValue;
                    annotKey = new BmpStringValue("getJwk");
                    MapUtils.handleMapStore($annotation_data, annotKey, annotData);

                case 11:
                    state = 11;
                    // The last value is keyed by type and method name,
                    // InboundJwtAuthProvider.authenticate, and is stored directly rather than
                    // through annotData and annotKey.
                    annotValue = inbound_jwt_auth_provider.$annot_func$17(strand);
                    if (strand.isYielded()) {
                        break next_step;
                    }
                    MapUtils.handleMapStore($annotation_data, new BmpStringValue("InboundJwtAuthProvider.authenticate"),
                            annotValue);
                    // The init body itself produces no value, so it returns null on success.
                    result = null;

                // States 12 to 14 skip every remaining step and go straight to annotation
                // processing.
                case 12:
                case 13:
                case 14:
                    break;
                // Any other state leaves through the labelled block, so its frame is saved again
                // unchanged and processing is skipped.
                default:
                    break next_step;
            }
            // Runs on every path that completes the switch. Each call applies the collected
            // annotation map to one descriptor.
            AnnotationUtils.processAnnotations($annotation_data, $type$InboundJwtAuthProvider);
            // The string array descriptor and the signing-algorithm union on the next line are new
            // anonymous instances, not ones held by any record field.
            AnnotationUtils.processAnnotations($annotation_data, new BArrayType(BTypes.typeString, -1, false));
            AnnotationUtils.processAnnotations($annotation_data, signingAlgorithmType());
            AnnotationUtils.processAnnotations($annotation_data, $type$JwtHeader);
            AnnotationUtils.processAnnotations($annotation_data, $type$JwtPayload);
            AnnotationUtils.processAnnotations($annotation_data, $type$JWTError);
            AnnotationUtils.processAnnotations($annotation_data, $type$JWTError);
            AnnotationUtils.processAnnotations($annotation_data, $type$JwtIssuerConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$JwtKeyStoreConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$JwtValidatorConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$JwksConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$JwtTrustStoreConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$OutboundJwtAuthProvider);
            // Returns after processing; the frame code below runs only for exits through break
            // next_step.
            return result;
        }
        // The strand yielded: save the current state so the call can be resumed.
        ballerina_jwt_1_0_1__init_Frame frame = new ballerina_jwt_1_0_1__init_Frame();
        // Only the locals needed for resuming are kept, together with state. Pushing at
        // resumeIndex and then incrementing it lets the caller push its own frame on top.
        frame._0 = result;
        frame._1 = typedesc;
        frame._3 = annotData;
        frame._4 = annotValue;
        frame._6 = annotKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Returns the current result. Callers decide whether to continue by checking
        // strand.isYielded(), not by looking at this value.
        return result;
    }

    /**
     * This module's start body. It has no work of its own: states 0 to 3 finish with a null result
     * and set $moduleStarted, while any other state pushes a frame and returns without marking the
     * module started.
     */
    public static Object ballerina_jwt_1_0_1__start_(Strand strand) {
        // The flag is set before the cancel check, so even a cancelled start counts as attempted
        // and makes $moduleStop run this module's stop body.
        $moduleStartAttempted = true;
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The frame is cast to this function's own frame class, so the frame on top of the
            // stack must have been pushed by this function.
            ballerina_jwt_1_0_1__start_Frame frame = (ballerina_jwt_1_0_1__start_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }

        // States 0 to 3 fall through to the break with no call in between that could yield.
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            // Unknown states push a frame with the same state and result and return, leaving
            // $moduleStarted unchanged.
            default: {
                ballerina_jwt_1_0_1__start_Frame frame = new ballerina_jwt_1_0_1__start_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        // Reached only through the break in states 0 to 3, because the default branch returns
        // before this line.
        $moduleStarted = true;
        return result;
    }

    /**
     * This module's stop body, scheduled by $moduleStop through its adapter. Like the start body
     * it does no work: it returns null for states 0 to 3 and saves a frame for any other state.
     */
    public static Object ballerina_jwt_1_0_1__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_jwt_1_0_1__stop_Frame frame = (ballerina_jwt_1_0_1__stop_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default: {
                ballerina_jwt_1_0_1__stop_Frame frame = new ballerina_jwt_1_0_1__stop_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    // Initializes every imported module in dependency order, then this module; stops at the first error.
    public static Object $moduleInit(Strand strand) {
        // Cancellation is checked only on entry, not between the module steps.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // isError records whether the last finished init returned an error, and it is saved in the
        // frame together with state and result.
        boolean isError = false;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            // resumeIndex is decremented before the read, so it points at the top frame, and the
            // same slot is reused if this method pushes a new frame.
            result = frame._ret;
            isError = frame._0;
            state = frame.state;
        }

        // Each imported module takes a block of four state numbers. The call state (2, 6, 10 …
        // 150) sets state, calls that module's init and records whether it returned an error. The
        // next number returns that error, and the two after it only return. State 1 is the
        // exception, with no result check.
        switch (state) {
            case 0:

            // lang.annotations comes first and its return value is not kept, so isError stays
            // false and an error from it cannot end the chain.
            case 1:
                state = 1;
                ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    // A yield breaks out of the switch to the frame-saving code at the end, which
                    // records the state just set.
                    break;
                }

            case 2:
                state = 2;
                result = ballerina.lang___internal._0_1_0.___init.ballerina_lang___internal_0_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // checkIsType against the error type sets the flag, and any non-error value lets
                // the chain continue.
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 3:
                // Worked case: if lang.__internal returns an error, isError is true, this check
                // returns that error, and no later module is initialized, including this one.
                if (isError) {
                    return result;
                }

            case 6:
                state = 6;
                // Resume example: if lang.array's init yields, state 6 is saved. The next call
                // restores it, jumps here and calls lang.array's init again, which picks up its
                // own saved frame.
                result = ballerina.lang_array._1_1_0.___init.ballerina_lang_array_1_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 7:
                if (isError) {
                    return result;
                }

            case 10:
                state = 10;
                result = ballerina.lang_decimal._1_0_0.___init.ballerina_lang_decimal_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 11:
                if (isError) {
                    return result;
                }

            case 14:
                state = 14;
                result = ballerina.lang_error._1_0_0.___init.ballerina_lang_error_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 15:
                if (isError) {
                    return result;
                }

            case 18:
                state = 18;
                result = ballerina.lang_float._1_0_0.___init.ballerina_lang_float_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 19:
                if (isError) {
                    return result;
                }

            case 22:
                state = 22;
                result = ballerina.lang_future._1_0_0.___init.ballerina_lang_future_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 23:
                if (isError) {
                    return result;
                }

            case 26:
                state = 26;
                result = ballerina.lang_int._1_1_0.___init.ballerina_lang_int_1_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 27:
                if (isError) {
                    return result;
                }

            case 30:
                state = 30;
                result = ballerina.lang_map._1_1_0.___init.ballerina_lang_map_1_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 31:
                if (isError) {
                    return result;
                }

            case 34:
                state = 34;
                result = ballerina.lang_object._1_0_0.___init.ballerina_lang_object_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 35:
                if (isError) {
                    return result;
                }

            case 38:
                state = 38;
                result = ballerina.lang_stream._0_4_0.___init.ballerina_lang_stream_0_4_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 39:
                if (isError) {
                    return result;
                }

            case 42:
                state = 42;
                result = ballerina.lang_string._1_1_0.___init.ballerina_lang_string_1_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 43:
                if (isError) {
                    return result;
                }

            case 46:
                state = 46;
                result = ballerina.lang_table._0_4_0.___init.ballerina_lang_table_0_4_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 47:
                if (isError) {
                    return result;
                }

            case 50:
                state = 50;
                result = ballerina.lang_value._1_0_0.___init.ballerina_lang_value_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 51:
                if (isError) {
                    return result;
                }

            case 54:
                state = 54;
                result = ballerina.lang_xml._0_8_0.___init.ballerina_lang_xml_0_8_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 55:
                if (isError) {
                    return result;
                }

            case 58:
                state = 58;
                result = ballerina.lang_typedesc._1_0_0.___init.ballerina_lang_typedesc_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 59:
                if (isError) {
                    return result;
                }

            case 62:
                state = 62;
                result = ballerina.lang_boolean._1_0_0.___init.ballerina_lang_boolean_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 63:
                if (isError) {
                    return result;
                }

            case 66:
                state = 66;
                result = ballerina.lang_query._0_0_1.___init.ballerina_lang_query_0_0_1__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 67:
                if (isError) {
                    return result;
                }

            case 70:
                state = 70;
                result = ballerina.lang_transaction._0_0_1.___init.ballerina_lang_transaction_0_0_1__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 71:
                if (isError) {
                    return result;
                }

            case 74:
                state = 74;
                result = ballerina.java._0_9_0.___init.ballerina_java_0_9_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 75:
                if (isError) {
                    return result;
                }

            case 78:
                state = 78;
                result = ballerina.log._1_0_0.___init.ballerina_log_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 79:
                if (isError) {
                    return result;
                }

            case 82:
                state = 82;
                result = ballerina.io._0_5_0.___init.ballerina_io_0_5_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 83:
                if (isError) {
                    return result;
                }

            case 86:
                state = 86;
                result = ballerina.stringutils._0_5_0.___init.ballerina_stringutils_0_5_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 87:
                if (isError) {
                    return result;
                }

            case 90:
                state = 90;
                result = ballerina.system._0_6_0.___init.ballerina_system_0_6_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 91:
                if (isError) {
                    return result;
                }

            case 94:
                state = 94;
                result = ballerina.config._1_0_0.___init.ballerina_config_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 95:
                if (isError) {
                    return result;
                }

            case 98:
                state = 98;
                result = ballerina.time._1_0_0.___init.ballerina_time_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 99:
                if (isError) {
                    return result;
                }

            case 102:
                state = 102;
                // crypto is initialized here, before this module at state 150, so its KeyStore and
                // TrustStore descriptors can be set up before this module's populate methods read
                // them.
                result = ballerina.crypto._1_0_0.___init.ballerina_crypto_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 103:
                if (isError) {
                    return result;
                }

            case 106:
                state = 106;
                result = ballerina.task._1_1_0.___init.ballerina_task_1_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 107:
                if (isError) {
                    return result;
                }

            case 110:
                state = 110;
                // cache comes before this module for the same reason: JwtValidatorConfig and
                // JwksConfig read its Cache descriptor.
                result = ballerina.cache._2_0_0.___init.ballerina_cache_2_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 111:
                if (isError) {
                    return result;
                }

            case 114:
                state = 114;
                // auth comes before this module because both provider objects use its AuthError
                // descriptor in their method signatures.
                result = ballerina.auth._1_0_0.___init.ballerina_auth_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 115:
                if (isError) {
                    return result;
                }

            case 118:
                state = 118;
                result = ballerina.runtime._0_5_0.___init.ballerina_runtime_0_5_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 119:
                if (isError) {
                    return result;
                }

            case 122:
                state = 122;
                result = ballerina.reflect._0_5_0.___init.ballerina_reflect_0_5_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 123:
                if (isError) {
                    return result;
                }

            case 126:
                state = 126;
                result = ballerina.observe._0_8_0.___init.ballerina_observe_0_8_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 127:
                if (isError) {
                    return result;
                }

            case 130:
                state = 130;
                result = ballerina.file._0_5_0.___init.ballerina_file_0_5_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 131:
                if (isError) {
                    return result;
                }

            case 134:
                state = 134;
                result = ballerina.mime._1_0_0.___init.ballerina_mime_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 135:
                if (isError) {
                    return result;
                }

            case 138:
                state = 138;
                result = ballerina.math._1_0_0.___init.ballerina_math_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 139:
                if (isError) {
                    return result;
                }

            case 142:
                state = 142;
                // http comes before this module because JwksConfig.clientConfig reads its
                // ClientConfiguration descriptor.
                result = ballerina.http._1_0_0.___init.ballerina_http_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 143:
                if (isError) {
                    return result;
                }

            case 146:
                state = 146;
                result = ballerina.encoding._1_0_1.___init.ballerina_encoding_1_0_1__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 147:
                if (isError) {
                    return result;
                }

            case 150:
                state = 150;
                // This module's own init runs last, after every import has returned a non-error
                // value.
                result = ballerina_jwt_1_0_1__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 151:
                if (isError) {
                    return result;
                }

            // State 154 is the final state: it returns the last call's result without calling
            // anything further.
            case 154:
                return result;

            // These check-state neighbours are never stored by this method; reaching one of them
            // simply returns the current result.
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 20:
            case 21:
            case 24:
            case 25:
            case 28:
            case 29:
            case 32:
            case 33:
            case 36:
            case 37:
            case 40:
            case 41:
            case 44:
            case 45:
            case 48:
            case 49:
            case 52:
            case 53:
            case 56:
            case 57:
            case 60:
            case 61:
            case 64:
            case 65:
            case 68:
            case 69:
            case 72:
            case 73:
            case 76:
            case 77:
            case 80:
            case 81:
            case 84:
            case 85:
            case 88:
            case 89:
            case 92:
            case 93:
            case 96:
            case 97:
            case 100:
            case 101:
            case 104:
            case 105:
            case 108:
            case 109:
            case 112:
            case 113:
            case 116:
            case 117:
            case 120:
            case 121:
            case 124:
            case 125:
            case 128:
            case 129:
            case 132:
            case 133:
            case 136:
            case 137:
            case 140:
            case 141:
            case 144:
            case 145:
            case 148:
            case 149:
            case 152:
            case 153:
                return result;

            // An unknown state breaks out of the switch, so its frame is pushed back unchanged.
            default:
                break;
        }
        // Saves result, isError and the state of the step that yielded, on top of any frame the
        // callee pushed.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // Starts every imported module in dependency order, then this module; stops at the first error.
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Same layout as $moduleInit: the same modules in the same order with the same state
        // numbers, but each step calls a module's start body instead of its init body.
        boolean isError = false;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isError = frame._0;
            state = frame.state;
        }

        switch (state) {
            case 0:

            case 1:
                state = 1;
                // As in $moduleInit, the first module's result is discarded and can never end the
                // chain.
                ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }

            case 2:
                state = 2;
                result = ballerina.lang___internal._0_1_0.___init.ballerina_lang___internal_0_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 3:
                // An error from a module's start ends the chain here. If that happens before state
                // 150, this module's $moduleStartAttempted stays false and $moduleStop skips its
                // stop body.
                if (isError) {
                    return result;
                }

            case 6:
                state = 6;
                result = ballerina.lang_array._1_1_0.___init.ballerina_lang_array_1_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 7:
                if (isError) {
                    return result;
                }

            case 10:
                state = 10;
                result = ballerina.lang_decimal._1_0_0.___init.ballerina_lang_decimal_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 11:
                if (isError) {
                    return result;
                }

            case 14:
                state = 14;
                result = ballerina.lang_error._1_0_0.___init.ballerina_lang_error_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 15:
                if (isError) {
                    return result;
                }

            case 18:
                state = 18;
                result = ballerina.lang_float._1_0_0.___init.ballerina_lang_float_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 19:
                if (isError) {
                    return result;
                }

            case 22:
                state = 22;
                result = ballerina.lang_future._1_0_0.___init.ballerina_lang_future_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 23:
                if (isError) {
                    return result;
                }

            case 26:
                state = 26;
                result = ballerina.lang_int._1_1_0.___init.ballerina_lang_int_1_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 27:
                if (isError) {
                    return result;
                }

            case 30:
                state = 30;
                result = ballerina.lang_map._1_1_0.___init.ballerina_lang_map_1_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 31:
                if (isError) {
                    return result;
                }

            case 34:
                state = 34;
                result = ballerina.lang_object._1_0_0.___init.ballerina_lang_object_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 35:
                if (isError) {
                    return result;
                }

            case 38:
                state = 38;
                result = ballerina.lang_stream._0_4_0.___init.ballerina_lang_stream_0_4_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 39:
                if (isError) {
                    return result;
                }

            case 42:
                state = 42;
                result = ballerina.lang_string._1_1_0.___init.ballerina_lang_string_1_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 43:
                if (isError) {
                    return result;
                }

            case 46:
                state = 46;
                result = ballerina.lang_table._0_4_0.___init.ballerina_lang_table_0_4_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 47:
                if (isError) {
                    return result;
                }

            case 50:
                state = 50;
                result = ballerina.lang_value._1_0_0.___init.ballerina_lang_value_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 51:
                if (isError) {
                    return result;
                }

            case 54:
                state = 54;
                result = ballerina.lang_xml._0_8_0.___init.ballerina_lang_xml_0_8_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 55:
                if (isError) {
                    return result;
                }

            case 58:
                state = 58;
                result = ballerina.lang_typedesc._1_0_0.___init.ballerina_lang_typedesc_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 59:
                if (isError) {
                    return result;
                }

            case 62:
                state = 62;
                result = ballerina.lang_boolean._1_0_0.___init.ballerina_lang_boolean_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 63:
                if (isError) {
                    return result;
                }

            case 66:
                state = 66;
                result = ballerina.lang_query._0_0_1.___init.ballerina_lang_query_0_0_1__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 67:
                if (isError) {
                    return result;
                }

            case 70:
                state = 70;
                result = ballerina.lang_transaction._0_0_1.___init.ballerina_lang_transaction_0_0_1__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 71:
                if (isError) {
                    return result;
                }

            case 74:
                state = 74;
                result = ballerina.java._0_9_0.___init.ballerina_java_0_9_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 75:
                if (isError) {
                    return result;
                }

            case 78:
                state = 78;
                result = ballerina.log._1_0_0.___init.ballerina_log_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 79:
                if (isError) {
                    return result;
                }

            case 82:
                state = 82;
                result = ballerina.io._0_5_0.___init.ballerina_io_0_5_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 83:
                if (isError) {
                    return result;
                }

            case 86:
                state = 86;
                result = ballerina.stringutils._0_5_0.___init.ballerina_stringutils_0_5_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 87:
                if (isError) {
                    return result;
                }

            case 90:
                state = 90;
                result = ballerina.system._0_6_0.___init.ballerina_system_0_6_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 91:
                if (isError) {
                    return result;
                }

            case 94:
                state = 94;
                result = ballerina.config._1_0_0.___init.ballerina_config_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 95:
                if (isError) {
                    return result;
                }

            case 98:
                state = 98;
                result = ballerina.time._1_0_0.___init.ballerina_time_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 99:
                if (isError) {
                    return result;
                }

            case 102:
                state = 102;
                result = ballerina.crypto._1_0_0.___init.ballerina_crypto_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 103:
                if (isError) {
                    return result;
                }

            case 106:
                state = 106;
                result = ballerina.task._1_1_0.___init.ballerina_task_1_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 107:
                if (isError) {
                    return result;
                }

            case 110:
                state = 110;
                result = ballerina.cache._2_0_0.___init.ballerina_cache_2_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 111:
                if (isError) {
                    return result;
                }

            case 114:
                state = 114;
                result = ballerina.auth._1_0_0.___init.ballerina_auth_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 115:
                if (isError) {
                    return result;
                }

            case 118:
                state = 118;
                result = ballerina.runtime._0_5_0.___init.ballerina_runtime_0_5_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 119:
                if (isError) {
                    return result;
                }

            case 122:
                state = 122;
                result = ballerina.reflect._0_5_0.___init.ballerina_reflect_0_5_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 123:
                if (isError) {
                    return result;
                }

            case 126:
                state = 126;
                result = ballerina.observe._0_8_0.___init.ballerina_observe_0_8_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 127:
                if (isError) {
                    return result;
                }

            case 130:
                state = 130;
                result = ballerina.file._0_5_0.___init.ballerina_file_0_5_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 131:
                if (isError) {
                    return result;
                }

            case 134:
                state = 134;
                result = ballerina.mime._1_0_0.___init.ballerina_mime_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 135:
                if (isError) {
                    return result;
                }

            case 138:
                state = 138;
                result = ballerina.math._1_0_0.___init.ballerina_math_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 139:
                if (isError) {
                    return result;
                }

            case 142:
                state = 142;
                result = ballerina.http._1_0_0.___init.ballerina_http_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 143:
                if (isError) {
                    return result;
                }

            case 146:
                state = 146;
                result = ballerina.encoding._1_0_1.___init.ballerina_encoding_1_0_1__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 147:
                if (isError) {
                    return result;
                }

            case 150:
                state = 150;
                // This module's start runs last. It is the call that sets $moduleStartAttempted
                // and, once it completes, $moduleStarted.
                result = ballerina_jwt_1_0_1__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);

            case 151:
                if (isError) {
                    return result;
                }

            // Final state, the same as in $moduleInit.
            case 154:
                return result;

            // These check-state numbers are never stored by this method and just return the
            // current result, as in $moduleInit.
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 20:
            case 21:
            case 24:
            case 25:
            case 28:
            case 29:
            case 32:
            case 33:
            case 36:
            case 37:
            case 40:
            case 41:
            case 44:
            case 45:
            case 48:
            case 49:
            case 52:
            case 53:
            case 56:
            case 57:
            case 60:
            case 61:
            case 64:
            case 65:
            case 68:
            case 69:
            case 72:
            case 73:
            case 76:
            case 77:
            case 80:
            case 81:
            case 84:
            case 85:
            case 88:
            case 89:
            case 92:
            case 93:
            case 96:
            case 97:
            case 100:
            case 101:
            case 104:
            case 105:
            case 108:
            case 109:
            case 112:
            case 113:
            case 116:
            case 117:
            case 120:
            case 121:
            case 124:
            case 125:
            case 128:
            case 129:
            case 132:
            case 133:
            case 136:
            case 137:
            case 140:
            case 141:
            case 144:
            case 145:
            case 148:
            case 149:
            case 152:
            case 153:
                return result;

            default:
                break;
        }
        // Frame saving mirrors $moduleInit but uses its own frame class, so the cast on resume
        // matches.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
