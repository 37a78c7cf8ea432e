/*
 * Converts ObservableInt to and from a JSON integer. write emits the held int, or JSON null for a
 * null object, and read always returns a new non-null ObservableInt.
 */
package com.melnefen.torvitix.attendance.http;

import androidx.databinding.ObservableInt;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ObservableIntTypeAdapter extends TypeAdapter<ObservableInt> {


    @Override
    public void write(JsonWriter out, ObservableInt value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.get());
        }
    }

    @Override
    public ObservableInt read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            // JSON null reads as 0, so a null written out comes back as ObservableInt(0).
            return new ObservableInt(0);
        }
        // nextInt also accepts numeric strings such as "5", but throws for a fractional value like
        // 1.5.
        return new ObservableInt(in.nextInt());
    }
}
