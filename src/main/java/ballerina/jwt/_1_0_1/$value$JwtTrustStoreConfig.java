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

public class $value$JwtTrustStoreConfig<K, V> extends MapValueImpl<K, V> implements org.ballerinalang.jvm.values.MapValue<K, V> {

    MapValue trustStore;

    BString certificateAlias;

    public static Object JwtTrustStoreConfig__init_(Strand __strand,
                                               MapValue __self) {

        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object __fork_join_wrkr = null;
        int __state = 0;
        // restore the saved frame when the strand resumes
        if(__strand.resumeIndex > 0) {
            JwtTrustStoreConfig__init_Frame __frame = (JwtTrustStoreConfig__init_Frame) __strand.frames[--__strand.resumeIndex];
            __fork_join_wrkr = __frame._1;
            __self = __frame.$__self;
            __state = __frame.state;
        }

        switch (__state){
            case 0:
                int __fork_join_index = 0;
                __fork_join_wrkr = null;
            case 1:
                int __fork_join_result_index = 1;
                break;
            case 2:
                int __return_index = 2;
                break;
            case 3:
                break;
            default: {
                // unknown state: save the frame and yield
                JwtTrustStoreConfig__init_Frame __frame = new JwtTrustStoreConfig__init_Frame();
                __frame._1 = __fork_join_wrkr;
                __frame.$__self = __self;
                __frame.state = __state;
                __strand.frames[__strand.resumeIndex++] = __frame;
                return __fork_join_wrkr;
            }
        }

        return __fork_join_wrkr;
    }

    @Override
    public V get(Object key) {
        java.lang.String k = ((BString) key).getValue();
        switch (k) {
            case "trustStore":
                return (V) trustStore;
            case "certificateAlias":
                return (V) certificateAlias;
            default:
                return (V) super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V v) {
        java.lang.String k = ((BString) key).getValue();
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
                return (V) super.putValue(key, v);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("trustStore"), trustStore));
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("certificateAlias"), certificateAlias));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        java.lang.String k = ((BString) key).getValue();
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
        vals.add((V) trustStore);
        vals.add((V) certificateAlias);
        vals.addAll(super.values());
        return vals;
    }

    @Override
    public int size() {
        int size = super.size();
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        java.lang.String k = ((BString) key).getValue();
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
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$JwtTrustStoreConfig(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$JwtTrustStoreConfig(BType type) {
        super(type);
    }

    public static void $init(org.ballerinalang.jvm.scheduling.Strand s, org.ballerinalang.jvm.values.MapValue m) {
        $value$JwtTrustStoreConfig.JwtTrustStoreConfig__init_(s, m);
    }
}
