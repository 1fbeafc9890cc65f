/*
 * Checked exception that carries a message, an underlying cause, or both, so callers must catch or
 * declare cipher failures.
 */
package com.xiaomi.common.crypt.security.keystore;

public class CipherException extends Exception{
    public CipherException(String message) {
        super(message);
    }

    public CipherException(String message, Throwable cause) {
        super(message, cause);
    }

    public CipherException(Throwable cause) {
        super(cause);
    }
}
