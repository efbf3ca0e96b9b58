/*
 * Represents a record with two fixed fields, trustStore and certificateAlias, as a map. Those two
 * keys are kept in typed Java fields, and any other key goes to the inherited MapValueImpl
 * storage. Every map operation switches on the BString key's text, serves the two names from the
 * fields and defers the rest to super. The two fields always count as present: size adds 2,
 * containsKey answers true, and removing either is refused. Construction goes through a
 * constructor, and then $init runs the strand-aware initializer.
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

public class $value$JwtTrustStoreConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the trustStore entry; putValue casts incoming values to MapValue, so other types fail
     * with ClassCastException.
     */
    MapValue trustStore;

    BString certificateAlias;

    /**
     * Resumable initializer. It throws a cancelled-future error if the strand is cancelled and
     * restores a saved frame when resuming. States 0 to 3 just return null, while any other state
     * pushes a frame and returns early.
     */
    public static Object JwtTrustStoreConfig__init_(Strand strand,
                                               MapValue self) {

        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the saved frame when the strand resumes
        if(strand.resumeIndex > 0) {
            // Pops the top frame by pre-decrementing resumeIndex, the reverse of the
            // post-increment push below.
            JwtTrustStoreConfig__init_Frame frame = (JwtTrustStoreConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }

        switch (state){
            // State 0 clears result and falls through to case 1's break; states 1 to 3 keep the
            // restored result.
            case 0:
                result = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default: {
                // unknown state: save the frame and yield
                JwtTrustStoreConfig__init_Frame frame = new JwtTrustStoreConfig__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                // After this push resumeIndex points past the frame, so the next resume's
                // pre-decrement retrieves it.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }

        return result;
    }

    @Override
    public V get(Object key) {
        // A non-BString key throws ClassCastException. The two fields are returned even when never
        // written, so they read as null instead of being looked up in super.
        String k = ((BString) key).getValue();
        switch (k) {
            case "trustStore":
                return (V) trustStore;
            case "certificateAlias":
                return (V) certificateAlias;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V v) {
        // Returns the field's previous value, null on the first write, in the same way Map.put
        // reports the replaced value.
        String k = ((BString) key).getValue();
        switch (k) {
            case "trustStore":
                MapValue trustStore_tmp = this.trustStore;
                this.trustStore = (MapValue) v;
                return (V) trustStore_tmp;
            case "certificateAlias":
                BString certificateAlias_tmp = this.certificateAlias;
                this.certificateAlias = (BString) v;
                return (V) certificateAlias_tmp;
            default:
                return super.putValue(key, v);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        // Rebuilt on every call in the order trustStore, certificateAlias, then inherited entries;
        // changes to the returned set do not touch the fields.
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("trustStore"), trustStore));
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("certificateAlias"), certificateAlias));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String k = ((BString) key).getValue();
        switch (k) {
            case "trustStore":
            case "certificateAlias":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> vals = new ArrayList<>();
        // Both field values are listed unconditionally, null included, in the same order as
        // entrySet.
        vals.add((V) trustStore);
        vals.add((V) certificateAlias);
        vals.addAll(super.values());
        return vals;
    }

    @Override
    public int size() {
        int size = super.size();
        // The two fixed fields always count, so an instance with no extra entries reports size 2.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Refused for every instance, since clearing would drop the fixed fields.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String k = ((BString) key).getValue();
        // The freeze check comes before the key switch, so a frozen map rejects removal of any
        // key.
        validateFreezeStatus();
        switch (k) {
            case "trustStore":
                throw new UnsupportedOperationException();
            case "certificateAlias":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) StringUtils.fromString("trustStore"));
        keys.add((K) StringUtils.fromString("certificateAlias"));
        keys.addAll(super.keySet());
        // The array's runtime type is BString[], matching the BString keys added above.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to super; the two fields remain null until putValue
     * sets them.
     */
    public $value$JwtTrustStoreConfig(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$JwtTrustStoreConfig(BType type) {
        super(type);
    }

    /**
     * Runs the initializer and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        $value$JwtTrustStoreConfig.JwtTrustStoreConfig__init_(strand, self);
    }
}
