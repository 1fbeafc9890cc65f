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
     * Logs the type of the object that holds a missing required value, with the path to that value;
     * not the object itself, whose text form is its JSON and would meet the same missing value.
     */
    static void dumpValue(Object value, CharSequence location) {
        LOG.warning("missing required value at " + location + " in " + value.getClass().getName());
    }
}
