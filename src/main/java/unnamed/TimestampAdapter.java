/*
 * Converts java.sql.Timestamp values to and from JSON by reusing a Gson Date adapter.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Made by TimestampTypeAdapterFactory: a Timestamp is read and written as the Date adapter does it.
 */
public final class TimestampAdapter extends TypeAdapter<Timestamp> {
    public final TimestampTypeAdapterFactory factory;
    public final TypeAdapter<Date> dateAdapter;

    public TimestampAdapter(TimestampTypeAdapterFactory factory, TypeAdapter<Date> dateAdapter) {
        this.factory = factory;
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        // A null date read from JSON stays null, with no Timestamp made.
        Date date = dateAdapter.read(in);
        // The Timestamp takes the date's milliseconds, so it keeps exactly what the Date adapter
        // read.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends Date, so the Date adapter writes it directly.
        dateAdapter.write(out, value);
    }
}
