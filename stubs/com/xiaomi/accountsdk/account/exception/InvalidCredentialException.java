// Stand-in for the vendor account SDK's InvalidCredentialException (a passport reply refusing the request's values).
package com.xiaomi.accountsdk.account.exception;

public class InvalidCredentialException extends Exception {
    public InvalidCredentialException(String message) {
        super(message);
    }
}
