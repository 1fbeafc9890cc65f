// Stand-in for the vendor phone-number SDK's PhoneException (no usable SIM number).
package com.xiaomi.phonenum.obtain;

public class PhoneException extends Exception {
    public PhoneException(String message) {
        super(message);
    }
}
