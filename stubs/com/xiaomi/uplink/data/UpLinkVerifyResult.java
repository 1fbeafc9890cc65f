// Stand-in for the vendor uplink SDK's verification result: the verified phone and its ticket.
package com.xiaomi.uplink.data;

public class UpLinkVerifyResult {
    public final String phone;
    public final String ticket;

    public UpLinkVerifyResult(String phone, String ticket) {
        this.phone = phone;
        this.ticket = ticket;
    }
}
