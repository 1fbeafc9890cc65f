// Stand-in for the vendor account SDK's InvalidParameterException (a passport reply refusing the request's values).
package com.xiaomi.accountsdk.account.exception;

public class InvalidParameterException extends Exception {
    public InvalidParameterException(String message) {
        super(message);
    }
}
