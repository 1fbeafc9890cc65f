// Stand-in for the vendor account SDK's user profile record.
package com.xiaomi.accountsdk.account.data;

public class XiaomiUserCoreInfo {
    public enum Flag { BASE_INFO, SETTING_INFO }

    public final String userId;
    public final String userName;
    public final String nickName;
    public final String avatarAddress;
    public final String locale;
    public final String region;
    public final String emailAddress;
    public final String safePhone;

    private XiaomiUserCoreInfo(Builder b) {
        userId = b.userId;
        userName = b.userName;
        nickName = b.nickName;
        avatarAddress = b.avatarAddress;
        locale = b.locale;
        region = b.region;
        emailAddress = b.emailAddress;
        safePhone = b.safePhone;
    }

    public static class Builder {
        private final String userId;
        private String userName, nickName, avatarAddress, locale, region, emailAddress, safePhone;

        public Builder(String userId) { this.userId = userId; }
        public Builder setUserName(String v) { userName = v; return this; }
        public Builder setNickName(String v) { nickName = v; return this; }
        public Builder setAvatarAddress(String v) { avatarAddress = v; return this; }
        public Builder setLocale(String v) { locale = v; return this; }
        public Builder setRegion(String v) { region = v; return this; }
        public Builder setEmailAddress(String v) { emailAddress = v; return this; }
        public Builder setSafePhone(String v) { safePhone = v; return this; }
        public XiaomiUserCoreInfo build() { return new XiaomiUserCoreInfo(this); }
    }
}
