/*
 * Represents a JWT issuer configuration record as a Ballerina map. Seven known keys are held in
 * typed Java fields, and other keys go to the inherited MapValueImpl storage. username and
 * customClaims are optional and tracked by flags; the other five always count as present and
 * cannot be removed. expTimeInSeconds is a primitive long, boxed on the way out and converted by
 * TypeChecker.anyToInt on the way in. The init routine writes the defaults of 300 seconds and
 * RS256. Listings give username, issuer, audience, customClaims, expTimeInSeconds, keyStoreConfig,
 * signingAlg, then inherited entries.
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
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$JwtIssuerConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString username;
    /**
     * Separates an unset username from one set to null; customClaimsPresent plays the same role
     * for customClaims.
     */
    boolean usernamePresent;
    BString issuer;
    /**
     * Required, and returned as stored; putValue needs an ArrayValue here or the cast fails.
     */
    ArrayValue audience;
    MapValue customClaims;
    boolean customClaimsPresent;
    /**
     * Primitive, so it is never null and reads as 0 until something is stored. get, entrySet and
     * values box it to Long.
     */
    long expTimeInSeconds;
    MapValue keyStoreConfig;
    /**
     * Held as Object. The init routine stores a default that has first been checked against a
     * finite type whose only member is RS256.
     */
    Object signingAlg;


    /**
     * Fails with a cancelled-future error on a cancelled strand. Otherwise it writes the two
     * defaults in state 0 and returns null.
     */
    public static Object JwtIssuerConfig__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes.
        if (strand.resumeIndex > 0) {
            JwtIssuerConfig__init_Frame frame = (JwtIssuerConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                // The default of 300 seconds is passed as a long literal, matching the primitive
                // field it ends up in.
                self.populateInitialValue(new BmpStringValue("expTimeInSeconds"), 300L);
                BmpStringValue defaultAlg = new BmpStringValue("RS256");
                Set set = new LinkedHashSet<>();
                set.add(new BmpStringValue("RS256"));
                // checkCast checks the default string against a one-member finite type holding
                // only RS256 before the value is stored.
                Object signingAlg = TypeChecker.checkCast(defaultAlg, new BFiniteType("$anonType$0", set, 6));
                self.populateInitialValue(new BmpStringValue("signingAlg"), signingAlg);
                result = null;
            }
            // Case 0 has no break, so control falls into this case and leaves the switch with a
            // null result.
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
                JwtIssuerConfig__init_Frame frame = new JwtIssuerConfig__init_Frame();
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
     * Keys must be BString. Required fields are returned as stored without a presence check, while
     * username and customClaims read as null when absent.
     */
    public V get(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "issuer":
                return (V) this.issuer;
            case "signingAlg":
                return (V) this.signingAlg;
            case "expTimeInSeconds":
                // Boxed on each read, so a field that was never written reads as 0 rather than
                // null.
                return (V) (Long) this.expTimeInSeconds;
            case "username":
                if (!this.usernamePresent) {
                    return null;
                }
                return (V) this.username;
            case "customClaims":
                if (!this.customClaimsPresent) {
                    return null;
                }
                return (V) this.customClaims;
            case "keyStoreConfig":
                return (V) this.keyStoreConfig;
            case "audience":
                return (V) this.audience;
        }
        return super.get(fieldName);
    }

    /**
     * Writes the matching typed field and returns its previous value. Casts fail for values of the
     * wrong Java type, and unknown keys go to the inherited map.
     */
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "issuer": {
                BString oldVal = this.issuer;
                this.issuer = (BString) value;
                return (V) oldVal;
            }
            case "signingAlg": {
                Object oldVal = this.signingAlg;
                this.signingAlg = value;
                return (V) oldVal;
            }
            case "expTimeInSeconds": {
                // The old long is boxed before the new value is converted and stored, so the
                // caller receives the previous number.
                Long oldVal = this.expTimeInSeconds;
                this.expTimeInSeconds = TypeChecker.anyToInt(value);
                return (V) oldVal;
            }
            case "username": {
                BString oldVal = this.username;
                this.username = (BString) value;
                // Setting username or customClaims, even to null, raises its presence flag so
                // later reads and listings include it.
                this.usernamePresent = true;
                return (V) oldVal;
            }
            case "customClaims": {
                MapValue<BString, Object> oldVal = this.customClaims;
                this.customClaims = (MapValue<BString, Object>) value;
                this.customClaimsPresent = true;
                return (V) oldVal;
            }
            case "keyStoreConfig": {
                MapValue<BString, Object> oldVal = this.keyStoreConfig;
                this.keyStoreConfig = (MapValue<BString, Object>) value;
                return (V) oldVal;
            }
            case "audience": {
                ArrayValue oldVal = this.audience;
                this.audience = (ArrayValue) value;
                return (V) oldVal;
            }
        }
        return super.putValue(key, value);
    }

    /**
     * Builds a fresh ordered set on each call. The five required keys are always included, so with
     * neither optional key set and no extra keys it holds five entries.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> set = new LinkedHashSet<>();
        if (this.usernamePresent) {
            Object username = this.username;
            Map.Entry<K, V> usernameEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("username"), username);
            set.add(usernameEntry);
        }

        Object issuer = this.issuer;
        Map.Entry<K, V> issuerEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("issuer"), issuer);
        set.add(issuerEntry);
        Object audience = this.audience;
        Map.Entry<K, V> audienceEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("audience"), audience);
        set.add(audienceEntry);
        if (this.customClaimsPresent) {
            Object customClaims = this.customClaims;
            Map.Entry<K, V> customClaimsEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("customClaims"),
                    customClaims);
            set.add(customClaimsEntry);
        }

        // The long is boxed here so the entry holds a Long rather than the primitive.
        Long expTimeInSeconds = this.expTimeInSeconds;
        Map.Entry<K, V> expTimeInSecondsEntry = new AbstractMap.SimpleEntry(
                StringUtils.fromString("expTimeInSeconds"), (V) expTimeInSeconds);
        set.add(expTimeInSecondsEntry);
        Object keyStoreConfig = this.keyStoreConfig;
        Map.Entry<K, V> keyStoreConfigEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("keyStoreConfig"),
                keyStoreConfig);
        set.add(keyStoreConfigEntry);
        Object signingAlg = this.signingAlg;
        Map.Entry<K, V> signingAlgEntry = new AbstractMap.SimpleEntry(StringUtils.fromString("signingAlg"),
                signingAlg);
        set.add(signingAlgEntry);
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * Answers true for the five required keys whatever their value, and from the flags for
     * username and customClaims.
     */
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "issuer":
                return true;
            case "signingAlg":
                return true;
            case "expTimeInSeconds":
                return true;
            case "username":
                return this.usernamePresent;
            case "customClaims":
                return this.customClaimsPresent;
            case "keyStoreConfig":
                return true;
            case "audience":
                return true;
        }
        return super.containsKey(fieldName);
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        if (this.usernamePresent) {
            Object username = this.username;
            values.add((V) username);
        }

        Object issuer = this.issuer;
        values.add((V) issuer);
        Object audience = this.audience;
        values.add((V) audience);
        if (this.customClaimsPresent) {
            Object customClaims = this.customClaims;
            values.add((V) customClaims);
        }

        Long expTimeInSeconds = this.expTimeInSeconds;
        values.add((V) expTimeInSeconds);
        Object keyStoreConfig = this.keyStoreConfig;
        values.add((V) keyStoreConfig);
        Object signingAlg = this.signingAlg;
        values.add((V) signingAlg);
        values.addAll(super.values());
        return values;
    }

    /**
     * Starts from the inherited count, adds one per optional flag that is set, and adds five for
     * the required keys. With username set, customClaims absent and no extra keys the size is 0 +
     * 1 + 5 = 6, and it reaches at most 7 before extra keys.
     */
    public int size() {
        int size = super.size();
        if (this.usernamePresent) {
            size++;
        }
        if (this.customClaimsPresent) {
            size++;
        }
        size +=5;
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
        // The freeze check runs before any field changes, so if it throws, nothing has been
        // removed.
        this.validateFreezeStatus();
        switch (name) {
            // Required keys throw. Only username and customClaims can be removed, which clears the
            // flag, nulls the field and returns the old value.
            case "issuer":
                throw new UnsupportedOperationException();
            case "signingAlg":
                throw new UnsupportedOperationException();
            case "expTimeInSeconds":
                throw new UnsupportedOperationException();
            case "username": {
                this.usernamePresent = false;
                BString old = this.username;
                this.username = null;
                return (V) old;
            }
            case "customClaims": {
                this.customClaimsPresent = false;
                MapValue old = this.customClaims;
                this.customClaims = null;
                return (V) old;
            }
            case "keyStoreConfig":
                throw new UnsupportedOperationException();
            case "audience":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    /**
     * Lists the keys in the same order as entrySet and values, and returns a BString array sized
     * to the set.
     */
    public K[] getKeys() {
        Set<K> set = new LinkedHashSet<>();
        if (this.usernamePresent) {
            set.add((K) StringUtils.fromString("username"));
        }

        set.add((K) StringUtils.fromString("issuer"));
        set.add((K) StringUtils.fromString("audience"));
        if (this.customClaimsPresent) {
            set.add((K) StringUtils.fromString("customClaims"));
        }

        set.add((K) StringUtils.fromString("expTimeInSeconds"));
        set.add((K) StringUtils.fromString("keyStoreConfig"));

        set.add((K) StringUtils.fromString("signingAlg"));

        set.addAll(super.keySet());

        return set.toArray((K[]) new BString[set.size()]);
    }

    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$JwtIssuerConfig(TypedescValue type) {
        super(type);
    }

    public $value$JwtIssuerConfig(BType type) {
        super(type);
    }

    /**
     * Runs the init routine so the defaults are in place, and discards its null result.
     */
    public static void $init(Strand strand, MapValue self) {
        JwtIssuerConfig__init_(strand, self);
    }

}
