// Stand-in for the vendor account SDK's AccessDeniedException (HTTP 403 from a passport server).
package com.xiaomi.accountsdk.request;

public class AccessDeniedException extends Exception {
    public final int code;

    public AccessDeniedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
