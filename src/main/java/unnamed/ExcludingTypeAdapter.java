/*
 * Gson adapter that stands in for a class in one or both directions: read and write check their
 * skip flag first and only otherwise fetch the real adapter. getDelegateAdapter gets config as the
 * factory to skip, so Gson returns the adapter from the factories after it, not this one again.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Made by GsonBuilderConfig for an excluded class: a skipped direction reads null (skipping the
 * value) or writes null; the other direction goes to the next factory's adapter.
 */
public final class ExcludingTypeAdapter<T> extends TypeAdapter<T> {
    public final GsonBuilderConfig config;
    public final boolean skipDeserialize;
    public final boolean skipSerialize;
    public final Gson gson;
    public final TypeToken<T> type;
    public TypeAdapter<T> delegate;

    public ExcludingTypeAdapter(GsonBuilderConfig config, boolean skipDeserialize, boolean skipSerialize,
            Gson gson, TypeToken<T> type) {
        this.config = config;
        this.skipDeserialize = skipDeserialize;
        this.skipSerialize = skipSerialize;
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (skipDeserialize) {
            // skipValue moves past the whole value, object or array included, so the enclosing
            // read continues at the next name.
            in.skipValue();
            return null;
        }
        return delegate().read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (skipSerialize) {
            // A JSON null is written, so the property is dropped or kept as null depending on the
            // writer's serializeNulls setting.
            out.nullValue();
            return;
        }
        delegate().write(out, value);
    }

    /** Looked up on first use, as only one direction may need it. */
    public TypeAdapter<T> delegate() {
        if (delegate == null)
            delegate = gson.getDelegateAdapter(config, type);
        return delegate;
    }
}
