package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Maps and routes. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class Maps {

    public static class Busline extends OpenPayload {
    }
}
