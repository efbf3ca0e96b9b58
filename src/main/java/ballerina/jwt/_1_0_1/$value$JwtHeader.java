/*
 * Represents a JWT header record as a Ballerina map. The four known keys alg, typ, cty and kid are
 * held in typed Java fields, each paired with a presence flag, and any other key is stored by the
 * inherited MapValueImpl. All four known keys are optional, so every read, listing and count
 * consults the flags. A key counts as present only after it has been put and until it is removed.
 * Iteration and key listing report the known keys in the order alg, typ, cty, kid, then the
 * inherited entries. The init routine sets no defaults.
 */
package ballerina.jwt._1_0_1;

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
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$JwtHeader<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Held as Object rather than BString, so putValue stores any value here without a cast.
     */
    Object alg;
    /**
     * Each flag separates a key never set from one set to null, which the field alone cannot tell
     * apart.
     */
    boolean algPresent;
    BString typ;
    boolean typPresent;
    BString cty;
    boolean ctyPresent;
    BString kid;
    boolean kidPresent;


    /**
     * Fails with a cancelled-future error on a cancelled strand. Otherwise there are no fields to
     * default, so it only returns null, either directly or after restoring a saved frame.
     */
    public static Object JwtHeader__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes.
        if (strand.resumeIndex > 0) {
            JwtHeader__init_Frame frame = (JwtHeader__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            // Falls through into case 1 to leave the switch with a null result.
            case 0:
                result = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Only a state other than 0 to 3 lands here. It pushes a frame with result, self and
            // state so a later call can resume from it.
            default: {
                // Save the current state so the strand can resume here.
                JwtHeader__init_Frame frame = new JwtHeader__init_Frame();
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
     * Keys must be BString or the cast fails. A known key that was never put, or was removed,
     * reads as null just like a key set to null; containsKey tells these apart.
     */
    public V get(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "alg":
                if (!this.algPresent) {
                    return null;
                }
                return (V) this.alg;
            case "cty":
                if (!this.ctyPresent) {
                    return null;
                }
                return (V) this.cty;
            case "kid":
                if (!this.kidPresent) {
                    return null;
                }
                return (V) this.kid;
            case "typ":
                if (!this.typPresent) {
                    return null;
                }
                return (V) this.typ;
        }
        return super.get(fieldName);
    }

    /**
     * Writes the typed field, raises its flag even when the value is null, and returns the
     * previous field value, which is null for a key not yet set. typ, cty and kid need a BString
     * value or the cast fails.
     */
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "alg": {
                Object oldVal = this.alg;
                this.alg = value;
                this.algPresent = true;
                return (V) oldVal;
            }
            case "cty": {
                BString oldVal = this.cty;
                this.cty = (BString) value;
                this.ctyPresent = true;
                return (V) oldVal;
            }
            case "kid": {
                BString oldVal = this.kid;
                this.kid = (BString) value;
                this.kidPresent = true;
                return (V) oldVal;
            }
            case "typ": {
                BString oldVal = this.typ;
                this.typ = (BString) value;
                this.typPresent = true;
                return (V) oldVal;
            }
        }
        return super.putValue(key, value);
    }

    /**
     * Builds a fresh ordered set on each call, adding only the known keys that are present. With
     * only kid and alg set, the result starts alg, kid no matter which was put first.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> set = new LinkedHashSet<>();
        if (this.algPresent) {
            Object alg = this.alg;
            Map.Entry<K, V> algEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("alg"), alg);
            set.add(algEntry);
        }

        if (this.typPresent) {
            Object typ = this.typ;
            Map.Entry<K, V> typEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("typ"), typ);
            set.add(typEntry);
        }

        if (this.ctyPresent) {
            Object cty = this.cty;
            Map.Entry<K, V> ctyEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("cty"), cty);
            set.add(ctyEntry);
        }

        if (this.kidPresent) {
            Object kid = this.kid;
            Map.Entry<K, V> kidEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("kid"), kid);
            set.add(kidEntry);
        }

        set.addAll(super.entrySet());
        return set;
    }

    /**
     * Answers from the flags alone, so a known key put with a null value still counts as
     * contained.
     */
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "alg":
                return this.algPresent;
            case "cty":
                return this.ctyPresent;
            case "kid":
                return this.kidPresent;
            case "typ":
                return this.typPresent;
        }
        return super.containsKey(fieldName);
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        if (this.algPresent) {
            Object alg = this.alg;
            values.add((V) alg);
        }

        if (this.typPresent) {
            Object typ = this.typ;
            values.add((V) typ);
        }

        if (this.ctyPresent) {
            Object cty = this.cty;
            values.add((V) cty);
        }

        if (this.kidPresent) {
            Object kid = this.kid;
            values.add((V) kid);
        }

        values.addAll(super.values());
        return values;
    }

    /**
     * Adds one per set flag to the inherited count. With alg and kid set and no other keys the
     * size is 0 + 1 + 1 = 2. No known key is required, so the fixed part is zero.
     */
    public int size() {
        int size = super.size();
        if (this.algPresent) {
            size++;
        }
        if (this.typPresent) {
            size++;
        }
        if (this.ctyPresent) {
            size++;
        }
        if (this.kidPresent) {
            size++;
        }
        size +=0;
        return size;
    }

    /**
     * Always throws, even though each known key here is optional and can be removed one at a time.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze status is checked before any flag or field changes.
     */
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String name = fieldName.getValue();
        this.validateFreezeStatus();
        switch (name) {
            // Each known key clears its flag and nulls its field so that get, containsKey and size
            // stay consistent, then returns the old value. Removing a key that is absent returns
            // null.
            case "alg": {
                this.algPresent = false;
                Object old = this.alg;
                this.alg = null;
                return (V) old;
            }
            case "cty": {
                this.ctyPresent = false;
                BString old = this.cty;
                this.cty = null;
                return (V) old;
            }
            case "kid": {
                this.kidPresent = false;
                BString old = this.kid;
                this.kid = null;
                return (V) old;
            }
            case "typ": {
                this.typPresent = false;
                BString old = this.typ;
                this.typ = null;
                return (V) old;
            }
        }
        return super.remove(fieldName);
    }

    /**
     * Lists the known keys in the same order as entrySet and values, then the inherited keys, in a
     * BString array sized to the set.
     */
    public K[] getKeys() {
        Set<K> set = new LinkedHashSet<>();
        if (this.algPresent) {
            set.add((K) StringUtils.fromString("alg"));
        }

        if (this.typPresent) {
            set.add((K) StringUtils.fromString("typ"));
        }

        if (this.ctyPresent) {
            set.add((K) StringUtils.fromString("cty"));
        }

        if (this.kidPresent) {
            set.add((K) StringUtils.fromString("kid"));
        }

        set.addAll(super.keySet());

        return set.toArray((K[]) new BString[set.size()]);
    }

    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$JwtHeader(TypedescValue type) {
        super(type);
    }

    public $value$JwtHeader(BType type) {
        super(type);
    }

    /**
     * Runs the init routine on the given strand and discards its null result.
     */
    public static void $init(Strand strand, MapValue self) {
        JwtHeader__init_(strand, self);
    }

}
