/*
 * Jackson serializer for values that must not be null: both serialize methods write nothing and
 * throw a JsonGenerationException that names where the missing value sits. The location is
 * assembled by walking the generator's output contexts from the innermost out to the root.
 */
package com.xiaomi.ai.api.common;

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

    private void throwForNull(JsonGenerator jsonGenerator) throws IOException {
        StringBuilder location = new StringBuilder();
        JsonStreamContext ctxt = jsonGenerator.getOutputContext();
        Object value = ctxt.getCurrentValue();
        // Walk from the innermost context up to the root, prepending each path segment
        while (ctxt != null) {
            // Object contexts add "/" plus the field name, array contexts add "/[index]", and the
            // root adds the class of the last non-null current value seen. For a null field "name"
            // on a top-level object of class Foo the result is "[Foo]/name".
            location.insert(0, ctxt.inRoot() ? "[" + value.getClass().getName() + "]" : ctxt.inArray() ? "/[" + ctxt.getCurrentIndex() + "]" : "/" + ctxt.getCurrentName());
            if (ctxt.getCurrentValue() != null) {
                value = ctxt.getCurrentValue();
            }
            ctxt = ctxt.getParent();
        }
        // By now value holds the outermost non-null current value met during the walk, and it is
        // passed along with the finished location before the throw.
        Utils.dumpValue(value, location);
        throw new JsonGenerationException(String.format("Missing required value: %s", new Object[] { location.toString() }));
    }

    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        throwForNull(jsonGenerator);
    }

    @Override
    public void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider, TypeSerializer typeSerializer) throws IOException {
        throwForNull(jsonGenerator);
    }
}
