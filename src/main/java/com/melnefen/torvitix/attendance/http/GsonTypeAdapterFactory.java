/*
 * Wraps every Gson adapter it is asked for, so that a value which fails to deserialize becomes
 * null instead of aborting the whole parse. create takes the adapter Gson would otherwise use and
 * returns a wrapper. Writing goes straight to that adapter. Reading catches any Throwable, then
 * skipValue walks the reader past the rest of the broken value, recursing into arrays, objects and
 * name/value pairs.
 */
package com.melnefen.torvitix.attendance.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper does not end up wrapping itself
        // forever.
        final TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Serialization failures are not caught; only reading is made tolerant.
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                try {
                    // Any failure from the delegate, including a runtime exception on an
                    // unexpected token, falls to the catch.
                    return  (T) delegate.read(in);
                } catch (Throwable e) {
                    // Tries to consume the rest of the bad value so reading can continue at the
                    // next token. Nested contents are skipped entirely.
                    skipValue(in);
                    // The caller receives null in place of the value. For example, a delegate for
                    // an int that meets the string "abc" fails, the string is consumed by
                    // skipValue, and null is returned.
                    return null;
                }
            }

            // Consumes at most one value at the reader's current position. When hasNext is false,
            // at the end of an array or object, it reads nothing.
            private void skipValue(JsonReader jsonReader) throws IOException {
                if (jsonReader.hasNext()) {
                    JsonToken jsonToken = jsonReader.peek();
                    if(jsonToken == JsonToken.STRING) {
                        jsonReader.nextString();
                    } else if(jsonToken == JsonToken.BEGIN_ARRAY) {
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            skipValue(jsonReader);
                        }
                        jsonReader.endArray();
                    } else if(jsonToken == JsonToken.BEGIN_OBJECT) {
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            skipValue(jsonReader);
                        }
                        jsonReader.endObject();
                    } else if(jsonToken == JsonToken.END_ARRAY) {
                        jsonReader.endArray();
                    } else if(jsonToken == JsonToken.END_OBJECT) {
                        jsonReader.endObject();
                    } else if(jsonToken == JsonToken.NUMBER) {
                        // Reading a number as a string consumes it without parsing, so very large
                        // or fractional numbers cannot fail here.
                        jsonReader.nextString();
                    } else if(jsonToken == JsonToken.BOOLEAN) {
                        jsonReader.nextBoolean();
                    } else if (jsonToken == JsonToken.NAME) {
                        // A name is never left alone: its value is skipped right after it, keeping
                        // the reader aligned on the next name or the end of the object.
                        jsonReader.nextName();
                        skipValue(jsonReader);
                    }else if (jsonToken == JsonToken.NULL) {
                        jsonReader.nextNull();
                    }

                }

            }
        };
    }
}
