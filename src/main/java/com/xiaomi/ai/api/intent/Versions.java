/*
 * Holds the protocol version string as a compile-time constant.
 */
package com.xiaomi.ai.api.intent;

public class Versions {

    /**
     * 当前语义协议的版本号
     */
    public final static String SPEC_VERSION = "0.1.672";
}
