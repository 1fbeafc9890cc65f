// Stand-in for the vendor phone-number SDK's account certification: the SIM's number and the proof bound to the account.
package com.xiaomi.phonenum.data;

public class AccountCertification {
    public final String phone;
    public final String hashedCertification;

    public AccountCertification(String phone, String hashedCertification) {
        this.phone = phone;
        this.hashedCertification = hashedCertification;
    }
}
