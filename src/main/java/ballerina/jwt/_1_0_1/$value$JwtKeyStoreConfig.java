/*
 * Represents a record with three fixed fields, keyStore, keyAlias and keyPassword, as a map. The
 * entries for those keys are kept in typed Java fields, and any other key falls through to the
 * inherited MapValueImpl storage. Each map operation switches on the BString key's text, handles
 * the three names itself and defers to super for anything else, so listings show the fixed fields
 * first and inherited entries after. The three fields always count as present: size adds 3,
 * containsKey answers true, and removing them is refused. Instances are built with a constructor,
 * and then $init runs the strand-aware initializer.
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

public class $value$JwtKeyStoreConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the keyStore entry; putValue casts incoming values to MapValue, so a value of another
     * type fails there with ClassCastException.
     */
    MapValue keyStore;

    BString keyAlias;

    BString keyPassword;

    /**
     * Resumable initializer. It throws a cancelled-future error if the strand was cancelled, and
     * otherwise restores state from a saved frame when resuming. For states 0 to 3 it only leaves
     * result null and returns it; any other state pushes a frame and returns early.
     */
    public static Object JwtKeyStoreConfig__init_(Strand strand,
                                               MapValue self) {

        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the saved frame when the strand resumes
        if(strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the topmost saved frame, which is the one most
            // recently pushed by the default branch below.
            JwtKeyStoreConfig__init_Frame frame = (JwtKeyStoreConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }

        switch (state){
            // State 0 clears result and falls through to case 1's break; states 1 to 3 keep
            // whatever result the restored frame held.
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
                JwtKeyStoreConfig__init_Frame frame = new JwtKeyStoreConfig__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                // Post-increment stores the frame at the current top, so a later resume's
                // pre-decrement finds exactly this frame.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }

        return result;
    }

    @Override
    public V get(Object key) {
        // The key must be a BString, and any other key type throws ClassCastException here. The
        // fixed fields are returned even before they are written, so they read as null instead of
        // being looked up in super.
        String k = ((BString) key).getValue();
        switch (k) {
            case "keyStore":
                return (V) keyStore;
            case "keyAlias":
                return (V) keyAlias;
            case "keyPassword":
                return (V) keyPassword;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V v) {
        // Returns the field's previous value, which is null on the first write, so callers get the
        // same old-value result as Map.put.
        String k = ((BString) key).getValue();
        switch (k) {
            case "keyStore":
                MapValue keyStore_tmp = this.keyStore;
                this.keyStore = (MapValue) v;
                return (V) keyStore_tmp;
            case "keyAlias":
                BString keyAlias_tmp = this.keyAlias;
                this.keyAlias = (BString) v;
                return (V) keyAlias_tmp;
            case "keyPassword":
                BString keyPassword_tmp = this.keyPassword;
                this.keyPassword = (BString) v;
                return (V) keyPassword_tmp;
            default:
                return super.putValue(key, v);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        // The set is rebuilt on every call, in the order keyStore, keyAlias, keyPassword, then
        // inherited entries. Adding to or removing from the returned set does not change the
        // fields.
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("keyStore"), keyStore));
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("keyAlias"), keyAlias));
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("keyPassword"), keyPassword));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String k = ((BString) key).getValue();
        switch (k) {
            case "keyStore":
            case "keyAlias":
            case "keyPassword":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> vals = new ArrayList<>();
        // Field values are added unconditionally, null included, ahead of the inherited values, in
        // the same order as entrySet.
        vals.add((V) keyStore);
        vals.add((V) keyAlias);
        vals.add((V) keyPassword);
        vals.addAll(super.values());
        return vals;
    }

    @Override
    public int size() {
        int size = super.size();
        // The three fixed fields always count, so an instance with no extra entries reports size
        // 3.
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Clearing would drop the fixed fields, so it is refused for every instance.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String k = ((BString) key).getValue();
        // The freeze check runs before the key switch, so a frozen map rejects removal of any key,
        // fixed or inherited.
        validateFreezeStatus();
        switch (k) {
            case "keyStore":
                throw new UnsupportedOperationException();
            case "keyAlias":
                throw new UnsupportedOperationException();
            case "keyPassword":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) StringUtils.fromString("keyStore"));
        keys.add((K) StringUtils.fromString("keyAlias"));
        keys.add((K) StringUtils.fromString("keyPassword"));
        keys.addAll(super.keySet());
        // The array's runtime type is BString[], matching the BString keys created above.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only hand the type to super; the three fields stay null until putValue
     * sets them.
     */
    public $value$JwtKeyStoreConfig(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$JwtKeyStoreConfig(BType type) {
        super(type);
    }

    /**
     * Runs the initializer and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        $value$JwtKeyStoreConfig.JwtKeyStoreConfig__init_(strand, self);
    }
}
