// Stand-in for the vendor account SDK's AuthenticationFailureException (HTTP 401 from a passport server).
package com.xiaomi.accountsdk.request;

public class AuthenticationFailureException extends Exception {
    public AuthenticationFailureException(String message) {
        super(message);
    }
}
