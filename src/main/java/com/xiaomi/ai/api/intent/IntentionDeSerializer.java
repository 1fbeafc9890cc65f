/*
 * Jackson deserializer for Intention that reads the whole JSON value as a tree and leaves all
 * field mapping to IntentUtils.readIntention.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

class IntentionDeSerializer extends StdDeserializer<Intention> {

    public IntentionDeSerializer() {
        super(Intention.class);
    }


    @Override
    public Intention deserialize(JsonParser p, DeserializationContext ctxt)
        throws IOException {
        // Reading the tree consumes the complete value from the parser, so the reader gets random
        // access to every field.
        JsonNode jsonNode = p.getCodec().readTree(p);
        return IntentUtils.readIntention(jsonNode);
    }

}
