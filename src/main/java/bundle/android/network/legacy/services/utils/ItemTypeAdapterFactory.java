/*
 * Gson factory that gives every type an adapter which strips the legacy response envelope when
 * reading and writes values unchanged. Each value is first read as a JSON tree, checked for the
 * envelope, then handed to Gson's normal adapter for that type.
 */
package bundle.android.network.legacy.services.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The legacy API wraps every answer as {"response": {...}}: this factory reads the models from
 * inside that envelope.
 */
public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    private static final String ENVELOPE = "response";

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would use
        // without it, and reading through it does not loop back here.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement jsonElement = elementAdapter.read(in);
                if (jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // Unwraps only an object whose sole key is response with an object value:
                    // {"response":{"status":{...}}} reads as {"status":{...}}, while
                    // {"response":{...},"x":1} or {"response":"ok"} passes through unchanged.
                    // Nested objects of this shape are unwrapped too, since every type goes
                    // through the factory.
                    if (jsonObject.entrySet().size() == 1 && jsonObject.has(ENVELOPE)
                            && jsonObject.get(ENVELOPE).isJsonObject()) {
                        jsonElement = jsonObject.get(ENVELOPE);
                    }
                }
                // nullSafe turns JSON null into null without calling read, and writes a null value
                // as JSON null.
                return delegate.fromJsonTree(jsonElement);
            }
        }.nullSafe();
    }
}
