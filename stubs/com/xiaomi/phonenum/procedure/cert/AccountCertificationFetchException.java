// Stand-in for the vendor phone-number SDK's AccountCertificationFetchException.
package com.xiaomi.phonenum.procedure.cert;

public class AccountCertificationFetchException extends Exception {
    public AccountCertificationFetchException(Throwable cause) {
        super(cause);
    }
}
