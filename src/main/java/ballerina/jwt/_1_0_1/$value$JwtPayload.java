/*
 * Represents a record of eight optional claims (iss, sub, aud, jti, exp, nbf, iat, customClaims)
 * as a map. Each claim lives in a typed field paired with an $isPresent flag, and keys outside the
 * eight go to the inherited MapValueImpl storage. putValue sets a flag and remove clears it. get,
 * containsKey, entrySet, values, size and getKeys consult only the flags to decide whether a claim
 * exists, so a field's stored value is never shown once its flag is false. The three numeric
 * claims are kept as primitive longs and boxed on the way out.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$JwtPayload<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Each claim field is meaningful only while its matching $isPresent flag is true; readers
     * check the flag, not the field.
     */
    BString iss;

    boolean iss$isPresent;

    BString sub;

    boolean sub$isPresent;

    /**
     * Held as a plain Object, so putValue stores any value for this key without a cast.
     */
    Object aud;

    boolean aud$isPresent;

    BString jti;

    boolean jti$isPresent;

    /**
     * A primitive with no null, so absence is tracked solely by exp$isPresent; the field is 0
     * until it is first set.
     */
    long exp;

    boolean exp$isPresent;

    long nbf;

    boolean nbf$isPresent;

    long iat;

    boolean iat$isPresent;

    MapValue customClaims;

    boolean customClaims$isPresent;

    /**
     * Resumable initializer. It throws a cancelled-future error for a cancelled strand and
     * restores a saved frame when resuming. For states 0 to 3 it returns null without touching
     * self; other states push a frame and return early.
     */
    public static Object JwtPayload__init_(Strand strand,
                                               MapValue self) {

        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        // restore the saved frame when the strand resumes
        if(strand.resumeIndex > 0) {
            // Pops the most recently pushed frame by pre-decrementing resumeIndex, mirroring the
            // post-increment push in the default branch.
            JwtPayload__init_Frame frame = (JwtPayload__init_Frame) strand.frames[--strand.resumeIndex];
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
                JwtPayload__init_Frame frame = new JwtPayload__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                // Pushing with post-increment leaves resumeIndex pointing past this frame, so the
                // next resume pops it first.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }

        return result;
    }

    @Override
    public V get(Object key) {
        // Keys must be BString or a ClassCastException is thrown. An absent claim returns null
        // even if its field still holds an older value, so get("exp") on a fresh instance gives
        // null, not 0.
        String k = ((BString) key).getValue();
        switch (k) {
            case "iss":
                if (!iss$isPresent) {
                    return null;
                }
                return (V) iss;
            case "sub":
                if (!sub$isPresent) {
                    return null;
                }
                return (V) sub;
            case "aud":
                if (!aud$isPresent) {
                    return null;
                }
                return (V) aud;
            case "jti":
                if (!jti$isPresent) {
                    return null;
                }
                return (V) jti;
            case "exp":
                if (!exp$isPresent) {
                    return null;
                }
                // Boxed on each read, so callers receive a Long rather than the primitive field.
                return (V) Long.valueOf(exp);
            case "nbf":
                if (!nbf$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(nbf);
            case "iat":
                if (!iat$isPresent) {
                    return null;
                }
                return (V) Long.valueOf(iat);
            case "customClaims":
                if (!customClaims$isPresent) {
                    return null;
                }
                return (V) customClaims;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V v) {
        // Every claim branch sets its presence flag after storing, so a put with a null value for
        // iss still makes iss present with a null value.
        String k = ((BString) key).getValue();
        switch (k) {
            case "iss":
                BString iss_tmp = this.iss;
                this.iss = (BString) v;
                iss$isPresent = true;
                return (V) iss_tmp;
            case "sub":
                BString sub_tmp = this.sub;
                this.sub = (BString) v;
                sub$isPresent = true;
                return (V) sub_tmp;
            case "aud":
                Object aud_tmp = this.aud;
                this.aud = v;
                aud$isPresent = true;
                return (V) aud_tmp;
            case "jti":
                BString jti_tmp = this.jti;
                this.jti = (BString) v;
                jti$isPresent = true;
                return (V) jti_tmp;
            case "exp":
                // The old value is boxed before the overwrite and returned whether or not exp was
                // present. On a fresh instance, put("exp", 1700) stores 1700 and returns 0.
                Long exp_tmp = Long.valueOf(exp);
                // TypeChecker.anyToInt converts the incoming value to the long stored here,
                // instead of the reference casts used for the string claims.
                this.exp = TypeChecker.anyToInt(v);
                exp$isPresent = true;
                return (V) exp_tmp;
            case "nbf":
                Long nbf_tmp = Long.valueOf(nbf);
                this.nbf = TypeChecker.anyToInt(v);
                nbf$isPresent = true;
                return (V) nbf_tmp;
            case "iat":
                Long iat_tmp = Long.valueOf(iat);
                this.iat = TypeChecker.anyToInt(v);
                iat$isPresent = true;
                return (V) iat_tmp;
            case "customClaims":
                MapValue customClaims_tmp = this.customClaims;
                this.customClaims = (MapValue) v;
                customClaims$isPresent = true;
                return (V) customClaims_tmp;
            default:
                return super.putValue(key, v);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Only present claims are emitted, in fixed claim order, ahead of the inherited entries.
        // For example, with only sub and exp set, the set is sub, exp, then any other keys.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        if (iss$isPresent) {
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("iss"), iss));
        }
        if (sub$isPresent) {
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("sub"), sub));
        }
        if (aud$isPresent) {
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("aud"), aud));
        }
        if (jti$isPresent) {
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("jti"), jti));
        }
        if (exp$isPresent) {
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("exp"), Long.valueOf(exp)));
        }
        if (nbf$isPresent) {
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("nbf"), Long.valueOf(nbf)));
        }
        if (iat$isPresent) {
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("iat"), Long.valueOf(iat)));
        }
        if (customClaims$isPresent) {
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry(StringUtils.fromString("customClaims"), customClaims));
        }
        // The set is built fresh on each call, so changes to it do not reach the claim fields.
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        // For the eight claim names the answer is the presence flag alone; no inherited lookup is
        // made for them.
        String k = ((BString) key).getValue();
        switch (k) {
            case "iss":
                return iss$isPresent;
            case "sub":
                return sub$isPresent;
            case "aud":
                return aud$isPresent;
            case "jti":
                return jti$isPresent;
            case "exp":
                return exp$isPresent;
            case "nbf":
                return nbf$isPresent;
            case "iat":
                return iat$isPresent;
            case "customClaims":
                return customClaims$isPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        // Follows the same order and flag checks as entrySet, so the two line up element for
        // element.
        List<V> vals = new ArrayList<>();
        if (iss$isPresent) {
            vals.add((V) iss);
        }
        if (sub$isPresent) {
            vals.add((V) sub);
        }
        if (aud$isPresent) {
            vals.add((V) aud);
        }
        if (jti$isPresent) {
            vals.add((V) jti);
        }
        if (exp$isPresent) {
            vals.add((V) Long.valueOf(exp));
        }
        if (nbf$isPresent) {
            vals.add((V) Long.valueOf(nbf));
        }
        if (iat$isPresent) {
            vals.add((V) Long.valueOf(iat));
        }
        if (customClaims$isPresent) {
            vals.add((V) customClaims);
        }
        vals.addAll(super.values());
        return vals;
    }

    @Override
    public int size() {
        // One is added per set flag. For example, iss, exp and iat present plus two inherited
        // entries gives 2 + 3 = 5.
        int size = super.size();
        if (iss$isPresent) {
            size += 1;
        }
        if (sub$isPresent) {
            size += 1;
        }
        if (aud$isPresent) {
            size += 1;
        }
        if (jti$isPresent) {
            size += 1;
        }
        if (exp$isPresent) {
            size += 1;
        }
        if (nbf$isPresent) {
            size += 1;
        }
        if (iat$isPresent) {
            size += 1;
        }
        if (customClaims$isPresent) {
            size += 1;
        }
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused for every instance, so claims can only be dropped one at a time
        // through remove.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String k = ((BString) key).getValue();
        // The freeze check runs before any flag changes, so a frozen payload keeps all its claims.
        validateFreezeStatus();
        switch (k) {
            // Reference claims clear their flag, null the field and return the old value, so a
            // later get reports absence.
            case "iss":
                iss$isPresent = false;
                BString iss_tmp = this.iss;
                this.iss = null;
                return (V) iss_tmp;
            case "sub":
                sub$isPresent = false;
                BString sub_tmp = this.sub;
                this.sub = null;
                return (V) sub_tmp;
            case "aud":
                aud$isPresent = false;
                Object aud_tmp = this.aud;
                this.aud = null;
                return (V) aud_tmp;
            case "jti":
                jti$isPresent = false;
                BString jti_tmp = this.jti;
                this.jti = null;
                return (V) jti_tmp;
            case "exp":
                // Numeric claims only clear the flag and keep the field value, which is returned
                // boxed. A removed exp of 1700 still returns 1700, and get then yields null
                // because the flag is false.
                exp$isPresent = false;
                return (V) Long.valueOf(exp);
            case "nbf":
                nbf$isPresent = false;
                return (V) Long.valueOf(nbf);
            case "iat":
                iat$isPresent = false;
                return (V) Long.valueOf(iat);
            case "customClaims":
                customClaims$isPresent = false;
                MapValue customClaims_tmp = this.customClaims;
                this.customClaims = null;
                return (V) customClaims_tmp;
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        // Keys are listed in claim order, and only for set flags, before the inherited keys. The
        // LinkedHashSet drops any duplicate key.
        Set<K> keys = new LinkedHashSet<>();
        if (iss$isPresent) {
            keys.add((K) StringUtils.fromString("iss"));
        }
        if (sub$isPresent) {
            keys.add((K) StringUtils.fromString("sub"));
        }
        if (aud$isPresent) {
            keys.add((K) StringUtils.fromString("aud"));
        }
        if (jti$isPresent) {
            keys.add((K) StringUtils.fromString("jti"));
        }
        if (exp$isPresent) {
            keys.add((K) StringUtils.fromString("exp"));
        }
        if (nbf$isPresent) {
            keys.add((K) StringUtils.fromString("nbf"));
        }
        if (iat$isPresent) {
            keys.add((K) StringUtils.fromString("iat"));
        }
        if (customClaims$isPresent) {
            keys.add((K) StringUtils.fromString("customClaims"));
        }
        keys.addAll(super.keySet());
        // The array is created as BString[], matching the BString keys built above.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * The constructors only pass the type to super; every presence flag starts false, so a new
     * payload has no claims.
     */
    public $value$JwtPayload(TypedescValue typedesc) {
        super(typedesc);
    }

    public $value$JwtPayload(BType type) {
        super(type);
    }

    /**
     * Runs the initializer and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        $value$JwtPayload.JwtPayload__init_(strand, self);
    }
}
