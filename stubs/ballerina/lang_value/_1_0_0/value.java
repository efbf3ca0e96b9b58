// Stand-in for the lang.value module: read-only clones, conversion to a type, JSON text to and from values (Gson).
package ballerina.lang_value._1_0_0;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Copies and converts values for the lang.value functions and reads and writes JSON through Gson,
 * covering fewer cases than lang.value does.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class value {
    private static final BType JSON_MAP = new BMapType(BTypes.typeJSON, false);
    private static final BType JSON_ARRAY = new BArrayType(BTypes.typeJSON, -1, false);

    // Only maps, nested maps included, come back as frozen copies; arrays and all other values are
    // returned as they are and stay mutable, whereas lang.value's cloneReadOnly gives an immutable
    // deep clone of any value.
    public static Object cloneReadOnly(Strand strand, Object v, boolean vFlag) {
        return copy(v);
    }

    // Arrays are rebuilt member by member for the target type (string[] is the only one asked for); anything else
    // must already belong.
    public static Object cloneWithType(Strand strand, Object v, boolean vFlag, TypedescValue t, boolean tFlag) {
        // A value that already has the type is returned itself rather than cloned, and no
        // int-to-float or map-to-record conversion is done, unlike lang.value's cloneWithType.
        try {
            return convert(strand, v, t);
        } catch (ErrorValue e) {
            return e;
        }
    }

    public static BString toJsonString(Strand strand, Object v, boolean vFlag) {
        StringWriter out = new StringWriter();
        try (JsonWriter writer = new JsonWriter(out)) {
            write(writer, v);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return StringUtils.fromString(out.toString());
    }

    public static Object fromJsonString(Strand strand, BString str, boolean strFlag) {
        try {
            JsonReader reader = new JsonReader(new StringReader(str.getValue()));
            reader.setStrictness(Strictness.STRICT);
            Object json = read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new IOException("text after the JSON value");
            }
            return json;
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            return BallerinaErrors.createError("Not valid JSON: " + String.valueOf(e.getMessage()).split("\n")[0]);
        }
    }

    // A frozen copy of a map and its member maps (only error detail maps are cloned read-only here).
    private static Object copy(Object v) {
        if (v instanceof MapValue m) {
            MapValueImpl c = new MapValueImpl(m.getType());
            for (Map.Entry e : (Iterable<Map.Entry>) m.entrySet()) {
                c.populateInitialValue(e.getKey(), copy(e.getValue()));
            }
            c.freezeDirect();
            return c;
        }
        return v;
    }

    private static Object convert(Strand strand, Object v, TypedescValue t) {
        BType type = t.getDescribingType();
        if (type instanceof BArrayType at && v instanceof ArrayValue a) {
            Object[] members = new Object[(int) a.size()];
            for (int i = 0; i < members.length; i++) {
                members[i] = convert(strand, a.get(i), typedesc(at.getElementType()));
            }
            return new ArrayValue(type, members);
        }
        if (!TypeChecker.checkIsType(v, type)) {
            throw conversionError(v, type);
        }
        return v;
    }

    private static TypedescValue typedesc(BType type) {
        return new TypedescValueImpl(type, new MapValue[0]);
    }

    private static ErrorValue conversionError(Object v, BType type) {
        return BallerinaErrors.createError("'" + TypeChecker.getType(v) + "' value cannot be converted to '" + type
                + "'");
    }

    private static void write(JsonWriter writer, Object v) throws IOException {
        if (v == null) {
            writer.nullValue();
        } else if (v instanceof Boolean b) {
            writer.value(b);
        } else if (v instanceof Long l) {
            writer.value(l);
        } else if (v instanceof Double d) {
            writer.value(d);
        } else if (v instanceof MapValue m) {
            writer.beginObject();
            for (Map.Entry e : (Iterable<Map.Entry>) m.entrySet()) {
                writer.name(e.getKey().toString());
                write(writer, e.getValue());
            }
            writer.endObject();
        } else if (v instanceof ArrayValue a) {
            writer.beginArray();
            for (long i = 0; i < a.size(); i++) {
                write(writer, a.get(i));
            }
            writer.endArray();
        } else {
            // Values of any other kind, decimals among them, are written as quoted strings of
            // their toString text, where lang.value writes a decimal as a JSON number.
            writer.value(v.toString());
        }
    }

    // Objects become map<json>, arrays json[], integers Long and other numbers Double.
    private static Object read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                MapValueImpl<BString, Object> map = new MapValueImpl<>(JSON_MAP);
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(StringUtils.fromString(reader.nextName()), read(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> members = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    members.add(read(reader));
                }
                reader.endArray();
                return new ArrayValue(JSON_ARRAY, members.toArray());
            }
            case STRING:
                return StringUtils.fromString(reader.nextString());
            case NUMBER: {
                String number = reader.nextString();
                return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
            }
            case BOOLEAN:
                return reader.nextBoolean();
            default:
                reader.nextNull();
                return null;
        }
    }
}
