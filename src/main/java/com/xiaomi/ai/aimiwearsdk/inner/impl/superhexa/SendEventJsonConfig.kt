/*
 * Configures a kotlinx.serialization Json builder so properties still holding their default values
 * are encoded.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import kotlinx.serialization.json.JsonBuilder

internal object SendEventJsonConfig : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = true
    }

}
