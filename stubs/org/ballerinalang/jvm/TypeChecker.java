// Stand-in for the runtime's type checker: structural type tests, casts and value equality.
package org.ballerinalang.jvm;

import java.util.Map;
import java.util.Objects;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

// Values: nil = null, boolean = Boolean, int = Long, float = Double, string = BString,
// map/record = MapValue, array/tuple = ArrayValue, object = ObjectValue, error = ErrorValue.
public class TypeChecker {

    private static final long REQUIRED = 256;

    public static Object checkCast(Object value, BType target) {
        if (!checkIsType(value, target)) {
            throw BallerinaErrors.createError("incompatible types: '" + getType(value) + "' cannot be cast to '"
                    + target + "'");
        }
        return value;
    }

    /**
     * No branch handles typeAny or typeByte, so both give false here; in the runtime any non-error
     * value is an any, and an int from 0 to 255 is a byte.
     */
    public static boolean checkIsType(Object value, BType target) {
        if (target == BTypes.typeNull) {
            return value == null;
        }
        if (target == BTypes.typeBoolean) {
            return value instanceof Boolean;
        }
        if (target == BTypes.typeInt) {
            return value instanceof Long;
        }
        if (target == BTypes.typeFloat) {
            return value instanceof Double;
        }
        if (target == BTypes.typeString) {
            return value instanceof BString;
        }
        if (target == BTypes.typeJSON || target == BTypes.typeAnydata) {
            return (isSimple(value) || value instanceof MapValue<?, ?> || value instanceof ArrayValue)
                    && membersOf(value, target);
        }
        // Only frozen maps count among structured values here; the runtime also counts frozen
        // arrays as readonly.
        if (target == BTypes.typeReadonly) {
            return isSimple(value) || value instanceof ErrorValue
                    || value instanceof MapValue<?, ?> map && map.isFrozen();
        }
        if (target == BTypes.typeError) {
            return value instanceof ErrorValue;
        }
        if (target instanceof BUnionType union) {
            for (BType member : union.getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (target instanceof BFiniteType finite) {
            for (Object member : finite.getValueSpace()) {
                if (isEqual(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (target instanceof BMapType mapType) {
            return value instanceof MapValue<?, ?> && membersOf(value, mapType.getConstrainedType());
        }
        if (target instanceof BArrayType arrayType) {
            return value instanceof ArrayValue && membersOf(value, arrayType.getElementType());
        }
        if (target instanceof BRecordType record) {
            return value instanceof MapValue<?, ?> map && isRecord(map, record);
        }
        // Objects match only by the identity of their type here, whereas Ballerina object types
        // are structural, so the runtime also accepts a compatible object of another type.
        if (target instanceof BObjectType objectType) {
            return value instanceof ObjectValue object && object.getType() == objectType;
        }
        // Error types with the same name and package are one type (jwt's Error and JWTError).
        if (target instanceof BErrorType errorType) {
            return value instanceof ErrorValue error && (error.getType() == errorType
                    || error.getType() instanceof BErrorType type && type.getName().equals(errorType.getName())
                    && Objects.equals(type.getPackage(), errorType.getPackage()));
        }
        return false;
    }

    // Every int here is a Long.
    public static long anyToInt(Object value) {
        // A plain cast, so a value that is not a Long throws ClassCastException; the runtime's
        // anyToInt also converts floats and other numbers.
        return (Long) value;
    }

    // One side is always a string here (a finite type's member or a literal), so equals() decides.
    public static boolean isEqual(Object left, Object right) {
        // Objects.equals here, whereas the runtime's isEqual compares maps and arrays member by
        // member.
        return Objects.equals(left, right);
    }

    public static BType getType(Object value) {
        if (value == null) {
            return BTypes.typeNull;
        } else if (value instanceof Boolean) {
            return BTypes.typeBoolean;
        } else if (value instanceof Long) {
            return BTypes.typeInt;
        } else if (value instanceof Double) {
            return BTypes.typeFloat;
        } else if (value instanceof BString) {
            return BTypes.typeString;
        } else if (value instanceof MapValue<?, ?> map) {
            return map.getType();
        } else if (value instanceof ArrayValue array) {
            return array.getType();
        } else if (value instanceof ErrorValue error) {
            return error.getType();
        } else if (value instanceof ObjectValue object) {
            return object.getType();
        }
        return BTypes.typeAny;
    }

    private static boolean isSimple(Object value) {
        return value == null || value instanceof Boolean || value instanceof Long || value instanceof Double
                || value instanceof BString;
    }

    // Every member of a map or an array belongs to the type; a simple value has no members.
    private static boolean membersOf(Object value, BType type) {
        if (value instanceof MapValue<?, ?> map) {
            for (Object member : map.values()) {
                if (!checkIsType(member, type)) {
                    return false;
                }
            }
        } else if (value instanceof ArrayValue array) {
            for (long i = 0; i < array.size(); i++) {
                if (!checkIsType(array.get(i), type)) {
                    return false;
                }
            }
        }
        return true;
    }

    // Required fields present, present fields of their type, other fields only in open records.
    private static boolean isRecord(MapValue<?, ?> map, BRecordType record) {
        if (map.getType() == record) {
            return true;
        }
        Map<String, BField> fields = record.getFields();
        for (Map.Entry<String, BField> field : fields.entrySet()) {
            BString key = StringUtils.fromString(field.getKey());
            if (!map.containsKey(key)) {
                if ((field.getValue().getFlags() & REQUIRED) != 0) {
                    return false;
                }
            } else if (!checkIsType(map.get(key), field.getValue().getFieldType())) {
                return false;
            }
        }
        BType restType = record.restFieldType != null ? record.restFieldType : BTypes.typeAnydata;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (!fields.containsKey(entry.getKey().toString())
                    && (record.isSealed() || !checkIsType(entry.getValue(), restType))) {
                return false;
            }
        }
        return true;
    }
}
