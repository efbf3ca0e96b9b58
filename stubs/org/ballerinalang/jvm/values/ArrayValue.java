// Stand-in for the runtime's array value: lists and tuples; byte members read as Integer 0..255.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.api.BString;

public class ArrayValue {

    private final BType type;
    private final List<Object> values;

    public ArrayValue(BType type, Object[] values) {
        this.type = type;
        this.values = new ArrayList<>(Arrays.asList(values));
    }

    public ArrayValue(BString[] values) {
        this(new BArrayType(BTypes.typeString, -1, false), values);
    }

    public ArrayValue(byte[] bytes) {
        this.type = new BArrayType(BTypes.typeByte, -1, false);
        this.values = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            values.add(b & 0xFF);
        }
    }

    public long size() {
        return values.size();
    }

    /**
     * An index past the end throws Java's IndexOutOfBoundsException here, where the runtime raises
     * a Ballerina index-out-of-range error.
     */
    public Object get(long index) {
        return values.get((int) index);
    }

    public BString getString(long index) {
        return (BString) get(index);
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((Number) values.get(i)).byteValue();
        }
        return bytes;
    }

    public BType getType() {
        return type;
    }
}
