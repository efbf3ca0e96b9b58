/*
 * Represents a JWKS configuration record as a Ballerina map. Its three known keys, url,
 * clientConfig and jwksCache, live in typed Java fields, and any other key goes to the inherited
 * MapValueImpl storage. Every map operation first checks for one of the three names and otherwise
 * defers to the superclass. Because of this, iteration, key listing and size report the fields
 * first, in the order url, clientConfig, jwksCache, and then the inherited entries. jwksCache is
 * optional and tracked by a flag. url and clientConfig always count as present and cannot be
 * removed, and the init routine fills clientConfig with a default value.
 */
package ballerina.jwt._1_0_1;

import ballerina.http._1_0_0.$typedesc$ClientConfiguration;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$JwksConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString url;
    MapValue clientConfig;
    ObjectValue jwksCache;
    /**
     * Separates an unset jwksCache from one set to null. get, containsKey, entrySet, values, size
     * and getKeys all consult this flag rather than the field.
     */
    boolean jwksCachePresent;


    /**
     * Fails at once with a cancelled-future error if the strand was cancelled. Otherwise it starts
     * at state 0, or at the state restored from the strand's frame stack.
     */
    public static Object JwksConfig__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes.
        if (strand.resumeIndex > 0) {
            JwksConfig__init_Frame frame = (JwksConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                // Builds the default clientConfig by instantiating the HTTP ClientConfiguration
                // type descriptor with no initial entries, so the record starts with a client
                // configuration map already in place.
                Object clientConfig = new $typedesc$ClientConfiguration(
                        ballerina.http._1_0_0.___init.$type$ClientConfiguration, new MapValue[0])
                        .instantiate(strand, new MappingInitialValueEntry[0]);
                self.populateInitialValue(new BmpStringValue("clientConfig"), clientConfig);
                result = null;
            }
            // Case 0 has no break, so after storing the default it falls into this case and leaves
            // the switch, returning null.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Reached only for a state outside 0 to 3. It pushes a frame holding result, self and
            // state and returns, so a later call can pick up from that frame.
            default: {
                // Save the current state so the strand can resume here.
                JwksConfig__init_Frame frame = new JwksConfig__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    /**
     * Keys must be BString, and any other key type fails the cast with a ClassCastException. url
     * and clientConfig are returned as stored, even when null, because they always count as
     * present.
     */
    public V get(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "clientConfig":
                return (V) this.clientConfig;
            case "jwksCache":
                if (!this.jwksCachePresent) {
                    return null;
                }
                return (V) this.jwksCache;
            case "url":
                return (V) this.url;
        }
        return super.get(fieldName);
    }

    /**
     * Stores the value in the matching typed field and returns the previous one. A value of the
     * wrong Java type fails its cast, and unknown keys go to the inherited map.
     */
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "clientConfig": {
                MapValue<BString, Object> oldVal = (MapValue<BString, Object>) this.clientConfig;
                this.clientConfig = (MapValue) value;
                return (V) oldVal;
            }
            case "jwksCache": {
                ObjectValue oldVal = this.jwksCache;
                this.jwksCache = (ObjectValue) value;
                // Setting jwksCache, even to null, marks it present, so later reads and listings
                // include it.
                this.jwksCachePresent = true;
                return (V) oldVal;
            }
            case "url": {
                BString oldVal = this.url;
                this.url = (BString) value;
                return (V) oldVal;
            }
        }
        return super.putValue(key, value);
    }

    /**
     * Builds a fresh LinkedHashSet on each call, so the order is fixed: url, clientConfig,
     * jwksCache if set, then inherited entries. Changing a returned entry does not touch the
     * fields.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> set = new LinkedHashSet<>();
        Object url = this.url;
        Map.Entry<K, V> urlEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("url"), url);
        set.add(urlEntry);
        Object clientConfig = this.clientConfig;
        Map.Entry<K, V> clientConfigEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("clientConfig"),
                clientConfig);
        set.add(clientConfigEntry);
        if (this.jwksCachePresent) {
            Object jwksCache = this.jwksCache;
            Map.Entry<K, V> jwksCacheEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("jwksCache"),
                    jwksCache);
            set.add(jwksCacheEntry);
        }

        set.addAll(super.entrySet());
        return set;
    }

    /**
     * url and clientConfig answer true without looking at their values.
     */
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "clientConfig":
                return true;
            case "jwksCache":
                return this.jwksCachePresent;
            case "url":
                return true;
        }
        return super.containsKey(fieldName);
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        Object url = this.url;
        values.add((V) url);
        Object clientConfig = this.clientConfig;
        values.add((V) clientConfig);
        if (this.jwksCachePresent) {
            Object jwksCache = this.jwksCache;
            values.add((V) jwksCache);
        }

        values.addAll(super.values());
        return values;
    }

    /**
     * Counts the two always-present fields, plus one if jwksCache is set, plus the inherited keys.
     * For example, with jwksCache set and no extra keys the size is 0 + 1 + 2 = 3.
     */
    public int size() {
        int size = super.size();
        if (this.jwksCachePresent) {
            size++;
        }
        size +=2;
        return size;
    }

    /**
     * Always throws, so the required fields can never be emptied through clear.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        BString fieldName = (BString) key;
        String name = fieldName.getValue();
        // Runs before any field is changed, so if it throws, nothing has been removed.
        this.validateFreezeStatus();
        switch (name) {
            case "clientConfig":
                // Required keys cannot be removed; url below behaves the same way.
                throw new UnsupportedOperationException();
            case "jwksCache": {
                // Clears both the flag and the field so that get and containsKey agree the key is
                // gone. It then returns the old value, which is null if the key was never set.
                this.jwksCachePresent = false;
                ObjectValue old = this.jwksCache;
                this.jwksCache = null;
                return (V) old;
            }
            case "url":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    /**
     * Uses the same key order as entrySet and values. The array is typed BString[], matching the
     * key type cast throughout.
     */
    public K[] getKeys() {
        Set<K> set = new LinkedHashSet<>();

        set.add((K) StringUtils.fromString("url"));
        set.add((K) StringUtils.fromString("clientConfig"));
        if (this.jwksCachePresent) {
            set.add((K) StringUtils.fromString("jwksCache"));
        }
        set.addAll(super.keySet());

        return set.toArray((K[]) new BString[set.size()]);
    }

    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$JwksConfig(TypedescValue type) {
        super(type);
    }

    public $value$JwksConfig(BType type) {
        super(type);
    }

    /**
     * Runs the init routine on the given strand and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        JwksConfig__init_(strand, self);
    }

}
