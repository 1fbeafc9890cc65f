package com.xiaomi.ai.api.common;

/**
 * Marker of the payload classes that event contexts carry.
 */
public interface ContextPayload {
}
