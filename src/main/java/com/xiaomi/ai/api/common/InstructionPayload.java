package com.xiaomi.ai.api.common;

/**
 * Marker of the payload classes that instructions carry.
 */
public interface InstructionPayload {
}
