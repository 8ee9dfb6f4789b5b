package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

/**
 * A {@link TypeAdapterFactory} which supports {@link java.sql.Timestamp}.
 *
 */
public final class TimestampTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != Timestamp.class) {
            // Returning null means this factory does not handle the type, so Gson can try others.
            return null;
        }
        final TypeAdapter dateAdapter = gson.getAdapter(Date.class);
        // This cast holds because T is Timestamp once the check above passes.
        return (TypeAdapter<T>) new TimestampAdapter(this, dateAdapter);
    }
}
