/*
 * Holds an enum that maps four rejection outcomes to integer ids; when Jackson meets an
 * unrecognized JSON value it maps it to UNKNOWN, whose id is 0.
 */
package com.xiaomi.ai.api.core.nlp;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class Externals {

    public enum PPRejectionType {
        @JsonEnumDefaultValue UNKNOWN(0),
        Accept(1),
        Reject(2),
        Unclear(3);
        private int id;
        PPRejectionType(int id) {
            this.id = id;
        }
        public int getId() { return id; }
    }
}
