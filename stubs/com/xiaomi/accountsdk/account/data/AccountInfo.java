// Stand-in for the vendor account SDK's signed-in account record.
package com.xiaomi.accountsdk.account.data;

public class AccountInfo {
    public final String userId;
    public final String passToken;
    public final String serviceId;
    public final String serviceToken;
    public final String security;

    private AccountInfo(Builder b) {
        userId = b.userId;
        passToken = b.passToken;
        serviceId = b.serviceId;
        serviceToken = b.serviceToken;
        security = b.security;
    }

    public String getUserId() { return userId; }
    public String getPassToken() { return passToken; }

    @Override
    public String toString() {
        return "AccountInfo{userId=" + userId + ", serviceId=" + serviceId + "}";
    }

    public static class Builder {
        private String userId, passToken, serviceId, serviceToken, security;

        public Builder userId(String v) { userId = v; return this; }
        public Builder passToken(String v) { passToken = v; return this; }
        public Builder serviceId(String v) { serviceId = v; return this; }
        public Builder serviceToken(String v) { serviceToken = v; return this; }
        public Builder security(String v) { security = v; return this; }
        public AccountInfo build() { return new AccountInfo(this); }
    }
}
