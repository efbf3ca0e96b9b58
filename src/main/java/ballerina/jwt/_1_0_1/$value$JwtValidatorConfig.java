/*
 * Acts as a map whose six known keys live in typed Java fields, while any other key goes to the
 * MapValueImpl store inherited from the superclass. issuer, audience, trustStoreConfig and
 * jwksConfig each carry a presence flag; clockSkewInSeconds and jwtCache always count as present.
 * get, putValue, containsKey, remove, entrySet, values, size and getKeys all switch on the key's
 * text, so the field view and the inherited view must be kept in step whenever a key is added.
 * JwtValidatorConfig__init_ sets the defaults: a clock skew of 0 and a new Cache object. If that
 * Cache's $init$ call yields, the routine saves its locals in a JwtValidatorConfig__init_Frame on
 * the strand and restores them when it is entered again.
 */
package ballerina.jwt._1_0_1;

import ballerina.cache._2_0_0.$value$Cache;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Every override casts the key to BString, so passing any other key type throws ClassCastException
 * instead of acting like a missing key.
 */
public class $value$JwtValidatorConfig<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * issuer holds meaning only while issuerPresent is true; remove clears the field and the flag
     * together.
     */
    BString issuer;
    boolean issuerPresent;

    /**
     * audience has no cast on write, so any value is accepted and returned unchanged.
     */
    Object audience;
    boolean audiencePresent;

    /**
     * This field has no presence flag. It reads as 0 until a value is stored, it is always
     * reported as present, and remove refuses it.
     */
    long clockSkewInSeconds;

    MapValue trustStoreConfig;
    boolean trustStoreConfigPresent;

    MapValue jwksConfig;
    boolean jwksConfigPresent;

    /**
     * jwtCache is null until JwtValidatorConfig__init_ stores the Cache, yet containsKey reports
     * it as present even while it is null.
     */
    ObjectValue jwtCache;

    /**
     * Returns null when it finishes; a suspension is signalled through the strand's state, not
     * through the return value.
     */
    public static Object JwtValidatorConfig__init_(Strand strand, MapValue self) {
        // Checks for cancellation before any default is written, so a cancelled strand leaves self
        // untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // On a first call these starting values make the switch begin at case 0.
        long clockSkew = 0L;
        BString key = null;
        ObjectValue cache = null;
        Object initResult = null;
        Object result = null;
        int state = 0;
        // Resume from a previously yielded state, if any.
        if (strand.resumeIndex > 0) {
            // The pre-decrement here pairs with the post-increment at the save below, so frames
            // come off in reverse order of saving. The top frame must be one of this type, or the
            // cast fails.
            JwtValidatorConfig__init_Frame frame = (JwtValidatorConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            clockSkew = frame._2;
            key = frame._4;
            cache = frame._5;
            initResult = frame._8;
            state = frame.state;
        }
        // The cases have no break statements and fall through on purpose. A fresh run goes 0 into
        // 1 and then to the return, while a resumed run with state 1 skips rebuilding the default
        // and the Cache.
        switch (state) {
            // Start of init() - JwtValidatorConfig
            case 0: {
                clockSkew = 0L;
                key = new BmpStringValue("clockSkewInSeconds");
                // Writes the default clock skew of 0 through the initial-value path rather than
                // setting the field directly.
                self.populateInitialValue(key, clockSkew);

                // The Cache is created only on the case-0 path, so a resume reuses the instance
                // restored from the frame.
                cache = new $value$Cache((BObjectType) ballerina.cache._2_0_0.___init.$type$Cache);
            }
            case 1: {
                // state is set before the call, so a yield inside $init$ is saved as state 1 and
                // that same call is made again on resume.
                state = 1;
                initResult = cache.call(strand, "$init$", new Object[] { null, false });
                // When the call yields, jwtCache is not stored yet; control breaks out to save the
                // frame.
                if (strand.isYielded()) { break; }
                self.populateInitialValue(
                        new BmpStringValue("jwtCache"), cache);
                result = null;
            }
            case 2:
            case 3:
            case 4:
                return result;
            // Any other state value breaks out to the save path instead of returning.
            default:
                break;
        }
        // Save the current state so that execution can be resumed later.
        JwtValidatorConfig__init_Frame frame = new JwtValidatorConfig__init_Frame();
        frame._1 = result;
        frame.$__self = self;
        frame._2 = clockSkew;
        frame._4 = key;
        frame._5 = cache;
        frame._8 = initResult;
        frame.state = state;
        // Stores the frame at the current index and then advances it, which is the opposite of the
        // pop at the top.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * A null result does not show whether a key is present, because an absent optional field and
     * an unknown key both give null. Use containsKey to tell them apart. For example,
     * get("audience") before any write returns null while containsKey returns false.
     */
    @Override
    public V get(Object key) {
        switch (((BString) key).getValue()) {
            case "issuer":
                if (!this.issuerPresent) {
                    return null;
                }
                return (V) this.issuer;
            case "audience":
                if (!this.audiencePresent) {
                    return null;
                }
                return (V) this.audience;
            case "clockSkewInSeconds":
                // A new boxed Long is made on each read, because the field is a primitive.
                return (V) Long.valueOf(this.clockSkewInSeconds);
            case "trustStoreConfig":
                if (!this.trustStoreConfigPresent) {
                    return null;
                }
                return (V) this.trustStoreConfig;
            case "jwksConfig":
                if (!this.jwksConfigPresent) {
                    return null;
                }
                return (V) this.jwksConfig;
            case "jwtCache":
                return (V) this.jwtCache;
            default:
                return super.get(key);
        }
    }

    /**
     * Returns the field's previous value. For an optional key that was absent this is null,
     * whether it was never set or was removed, since remove nulls the field. Each write sets the
     * matching flag, so the key counts as present afterwards.
     */
    @Override
    protected V putValue(K key, V value) {
        switch (((BString) key).getValue()) {
            case "issuer":
                BString oldIss = this.issuer;
                this.issuer = (BString) value;
                this.issuerPresent = true;
                return (V) oldIss;
            case "audience":
                Object oldAud = this.audience;
                this.audience = value;
                this.audiencePresent = true;
                return (V) oldAud;
            case "clockSkewInSeconds":
                Long clockSkewInSeconds = this.clockSkewInSeconds;
                // TypeChecker.anyToInt converts the incoming value to a long, and the old value is
                // boxed first so it can be returned.
                this.clockSkewInSeconds = TypeChecker.anyToInt(value);
                return (V) clockSkewInSeconds;
            case "trustStoreConfig":
                MapValue trustStoreConfig = this.trustStoreConfig;
                this.trustStoreConfig = (MapValue) value;
                this.trustStoreConfigPresent = true;
                return (V) trustStoreConfig;
            case "jwksConfig":
                MapValue jwksConfig = this.jwksConfig;
                this.jwksConfig = (MapValue) value;
                this.jwksConfigPresent = true;
                return (V) jwksConfig;
            case "jwtCache":
                ObjectValue jwtCache = this.jwtCache;
                this.jwtCache = (ObjectValue) value;
                return (V) jwtCache;
            default:
                return super.putValue(key, value);
        }
    }

    /**
     * Builds a new LinkedHashSet on each call, in a fixed order: issuer, audience,
     * clockSkewInSeconds, trustStoreConfig, jwksConfig, jwtCache, then the inherited entries. The
     * entries are AbstractMap.SimpleEntry copies, so calling setValue on them does not write back
     * into this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        if (this.issuerPresent) {
            entrySet.add(
                    new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("issuer"), (V) this.issuer));
        }
        if (this.audiencePresent) {
            entrySet.add(
                    new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("audience"), (V) this.audience));
        }
        entrySet.add(
                new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("clockSkewInSeconds"),
                (V) Long.valueOf(this.clockSkewInSeconds)));
        if (this.trustStoreConfigPresent) {
            entrySet.add(
                    new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("trustStoreConfig"),
                            (V) this.trustStoreConfig));
        }
        if (this.jwksConfigPresent) {
            entrySet.add(
                    new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("jwksConfig"),
                            (V) this.jwksConfig));
        }
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) StringUtils.fromString("jwtCache"),
                (V) this.jwtCache));
        // Inherited entries are appended last, after all the field-backed ones.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        switch (((BString) key).getValue()) {
            case "issuer":
                return this.issuerPresent;
            case "audience":
                return this.audiencePresent;
            case "clockSkewInSeconds":
                // This is true regardless of value; for jwtCache the same holds even when the
                // field is null.
                return true;
            case "trustStoreConfig":
                return this.trustStoreConfigPresent;
            case "jwksConfig":
                return this.jwksConfigPresent;
            case "jwtCache":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    /**
     * Uses the same order as entrySet and returns a fresh list on each call.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        if (this.issuerPresent) {
            values.add((V) this.issuer);
        }
        if (this.audiencePresent) {
            values.add((V) this.audience);
        }
        values.add((V) Long.valueOf(this.clockSkewInSeconds));
        if (this.trustStoreConfigPresent) {
            values.add((V) this.trustStoreConfig);
        }
        if (this.jwksConfigPresent) {
            values.add((V) this.jwksConfig);
        }
        values.add((V) this.jwtCache);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Starts from the count of inherited keys, adds one per present optional field, then adds
        // 2 for the two always-present keys. For example, with only issuer and jwksConfig set and
        // nothing inherited, the result is 0 + 1 + 1 + 2 = 4.
        int size = super.size();
        if (this.issuerPresent) {
            size += 1;
        }
        if (this.audiencePresent) {
            size += 1;
        }
        if (this.trustStoreConfigPresent) {
            size += 1;
        }
        if (this.jwksConfigPresent) {
            size += 1;
        }
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Every call throws, so the map can never be emptied in one step.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        final String fieldName = ((BString) key).getValue();

        // The freeze check runs before any flag or field changes, so a frozen map throws with its
        // state intact.
        this.validateFreezeStatus();
        V value = null;
        switch (fieldName) {
            case "issuer":
                this.issuerPresent = false;
                value = (V) this.issuer;
                this.issuer = null;
                return value;
            case "audience":
                this.audiencePresent = false;
                value = (V) this.audience;
                this.audience = null;
                return value;
            case "clockSkewInSeconds":
                // The two always-present keys cannot be removed, because the field views above
                // always report them.
                throw new UnsupportedOperationException();
            case "trustStoreConfig":
                this.trustStoreConfigPresent = false;
                value = (V) this.trustStoreConfig;
                this.trustStoreConfig = null;
                return value;
            case "jwksConfig":
                this.jwksConfigPresent = false;
                value = (V) this.jwksConfig;
                this.jwksConfig = null;
                return value;
            case "jwtCache":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    /**
     * Uses the same key order as entrySet and values, with the inherited keys appended last.
     */
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        if (this.issuerPresent) {
            keys.add((K) StringUtils.fromString("issuer"));
        }
        if (this.audiencePresent) {
            keys.add((K) StringUtils.fromString("audience"));
        }
        keys.add((K) StringUtils.fromString("clockSkewInSeconds"));
        if (this.trustStoreConfigPresent) {
            keys.add((K) StringUtils.fromString("trustStoreConfig"));
        }
        if (this.jwksConfigPresent) {
            keys.add((K) StringUtils.fromString("jwksConfig"));
        }
        keys.add((K) StringUtils.fromString("jwtCache"));
        keys.addAll(super.keySet());
        // The array is created as BString[] and cast to K[], which relies on every key being a
        // BString.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * After construction all presence flags are false, the clock skew is 0 and jwtCache is null
     * until JwtValidatorConfig__init_ runs.
     */
    public $value$JwtValidatorConfig(TypedescValue type) {
        super(type);
    }

    public $value$JwtValidatorConfig(BType type) {
        super(type);
    }

    /**
     * Discards the return value of JwtValidatorConfig__init_; callers learn of a yield only
     * through the strand.
     */
    public static void $init(Strand strand, MapValue self) {
        JwtValidatorConfig__init_(strand, self);
    }
}
