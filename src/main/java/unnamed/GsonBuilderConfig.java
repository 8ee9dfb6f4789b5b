/*
 * Decides which classes and fields Gson skips when writing and reading JSON. It goes by version
 * annotations, field modifiers, Expose markers, inner, anonymous or local types, and registered
 * exclusion strategies. As a TypeAdapterFactory it returns an ExcludingTypeAdapter for any class
 * excluded in at least one direction. withExposeOnly changes a clone, never the receiver.
 */
package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

public final class GsonBuilderConfig
implements TypeAdapterFactory,
Cloneable {
    public static final GsonBuilderConfig DEFAULT = new GsonBuilderConfig();
    /**
     * -1.0 means no version is set, and the Since and Until checks are then skipped in both
     * excludeClass and excludeField.
     */
    public double version = -1.0;
    /**
     * A field carrying any of these modifier bits is excluded; by default that means transient and
     * static fields.
     */
    public int excludedModifiers = Modifier.TRANSIENT | Modifier.STATIC;
    public boolean excludeUnannotated;
    public boolean serializeInnerClasses = true;
    public List<ExclusionStrategy> serializationStrategies = Collections.emptyList();
    public List<ExclusionStrategy> deserializationStrategies = Collections.emptyList();

    public final boolean isAnonymousOrLocal(Class<?> classType) {
        return !Enum.class.isAssignableFrom(classType)
                && (classType.isAnonymousClass() || classType.isLocalClass());
    }

    public final boolean isInnerClass(Class<?> classType) {
        return classType.isMemberClass() && !this.isStaticClass(classType);
    }

    public final boolean isStaticClass(Class<?> classType) {
        return (classType.getModifiers() & Modifier.STATIC) != 0;
    }

    public final boolean isValidSince(Since since) {
        // Since(1.5) passes when version is 1.5 or higher and fails at 1.4; a missing annotation
        // passes.
        return since == null || !(since.value() > this.version);
    }

    public final boolean isValidUntil(Until until) {
        // Until is exclusive: Until(2.0) passes at version 1.9 but fails at 2.0.
        return until == null || !(until.value() <= this.version);
    }

    public final boolean isValidVersion(Since since, Until until) {
        return this.isValidSince(since) && this.isValidUntil(until);
    }

    @Override
    public GsonBuilderConfig clone() {
        try {
            return (GsonBuilderConfig)super.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            // Not reachable while the class implements Cloneable, so it is rethrown as an error
            // rather than declared.
            throw new AssertionError(cloneNotSupportedException);
        }
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> classType = type.getRawType();
        // Each direction is checked on its own because the serialization and deserialization
        // strategy lists can differ.
        boolean skipSerialize = this.excludeClass(classType, true);
        boolean skipDeserialize = this.excludeClass(classType, false);
        // Returning null lets Gson fall through to other factories when the class is kept in
        // both directions.
        if (!skipSerialize && !skipDeserialize) {
            return null;
        }
        // The adapter takes skipDeserialize before skipSerialize, so swapping these arguments
        // would invert the directions.
        return new ExcludingTypeAdapter(this, skipDeserialize, skipSerialize, gson, type);
    }

    public boolean excludeClass(Class<?> classType, boolean serialize) {
        // Checks run in order: version, inner class, anonymous or local class, then strategies;
        // the first match excludes.
        if (this.version != -1.0
                && !this.isValidVersion(classType.getAnnotation(Since.class), classType.getAnnotation(Until.class))) {
            return true;
        }
        if (!this.serializeInnerClasses && this.isInnerClass(classType)) {
            return true;
        }
        // Enums are exempt because an enum constant with a body is compiled as an anonymous class.
        if (this.isAnonymousOrLocal(classType)) {
            return true;
        }
        for (ExclusionStrategy strategy : serialize ? this.serializationStrategies : this.deserializationStrategies) {
            if (strategy.shouldSkipClass(classType)) {
                return true;
            }
        }
        return false;
    }

    public boolean excludeField(Field field, boolean serialize) {
        // With the default mask, a transient field gives a nonzero TRANSIENT bit here and is
        // skipped in both directions.
        if ((this.excludedModifiers & field.getModifiers()) != 0) {
            return true;
        }
        if (this.version != -1.0
                && !this.isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class))) {
            return true;
        }
        if (field.isSynthetic()) {
            return true;
        }
        if (this.excludeUnannotated) {
            Expose annotation = field.getAnnotation(Expose.class);
            // With excludeUnannotated on, a field needs Expose with this direction's flag set; a
            // field lacking Expose is skipped both ways.
            if (annotation == null || (serialize ? !annotation.serialize() : !annotation.deserialize())) {
                return true;
            }
        }
        // From here the inner and anonymous checks apply to the field's declared type, not to the
        // class that declares it.
        if (!this.serializeInnerClasses && this.isInnerClass(field.getType())) {
            return true;
        }
        if (this.isAnonymousOrLocal(field.getType())) {
            return true;
        }
        List<ExclusionStrategy> strategies = serialize ? this.serializationStrategies : this.deserializationStrategies;
        // FieldAttributes is built only when there is a strategy to consult.
        if (!strategies.isEmpty()) {
            FieldAttributes attributes = new FieldAttributes(field);
            for (ExclusionStrategy strategy : strategies) {
                if (strategy.shouldSkipField(attributes)) {
                    return true;
                }
            }
        }
        return false;
    }

    public GsonBuilderConfig withExposeOnly() {
        // The receiver, for example DEFAULT, is left unchanged; the shallow clone shares its
        // strategy lists with the original.
        GsonBuilderConfig gsonBuilderConfig = this.clone();
        gsonBuilderConfig.excludeUnannotated = true;
        return gsonBuilderConfig;
    }
}
