/*
 * Jackson serializer that writes nothing: each call, with or without type information, rebuilds
 * the JSON path of the current position and fails with a JsonGenerationException naming that path.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

class NullValueSerializer extends StdSerializer<Object> {

    public NullValueSerializer() {
        super(Object.class);
    }


    /**
     * Walks the generator's output contexts from innermost to root, prepending one segment per
     * level, so the path reads root first. Example: a value at field name inside element 1 of
     * array field items under a root object of class Foo gives [Foo]/items/[1]/name.
     */
    private void throwForNull(JsonGenerator gen) throws
            IOException {
        StringBuilder path = new StringBuilder();
        JsonStreamContext streamContext = gen.getOutputContext();
        Object value = streamContext.getCurrentValue();
        // Walk up the context chain, building the path from the innermost element outwards
        while (streamContext != null) {
            if (streamContext.inRoot()) {
                path.insert(0, "[" + value.getClass().getName() + "]");
            } else if (streamContext.inArray()) {
                path.insert(0, "/[" + streamContext.getCurrentIndex() + "]");
            } else {
                path.insert(0, "/" + streamContext.getCurrentName());
            }
            // Keeps the outermost non-null current value seen so far; the root segment prints its
            // class, and dumpValue receives it.
            if (streamContext.getCurrentValue() != null) {
                value = streamContext.getCurrentValue();
            }
            streamContext = streamContext.getParent();
        }

        Utils.dumpValue(value, path);
        throw new JsonGenerationException(String.format("Missing required value: %s", path.toString()));
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws
            IOException {
        throwForNull(gen);
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator gen, SerializerProvider serializers,
                                  TypeSerializer typeSer) throws
            IOException {
        throwForNull(gen);
    }
}
