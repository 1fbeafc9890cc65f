package com.xiaomi.ai.api.common;

/**
 * Marker of the payload classes that events carry.
 */
public interface EventPayload {
}
