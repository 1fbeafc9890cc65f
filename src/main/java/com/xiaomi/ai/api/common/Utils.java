package com.xiaomi.ai.api.common;

import java.util.logging.Logger;

/**
 * Helpers of the JSON layer.
 */
class Utils {

    private static final Logger LOG = Logger.getLogger("APIUtils");

    private Utils() {
    }

    /**
     * Logs the object that holds a missing required value, with the path to that value.
     */
    static void dumpValue(Object value, CharSequence location) {
        LOG.warning("missing required value at " + location + " in " + value);
    }
}
