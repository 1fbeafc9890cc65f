// Stand-in for the vendor account SDK's request version tag: the security key a request was made with.
package com.xiaomi.accountsdk.request;

public class RequestWithVersionCodeControl {
    public static class VersionTagInfo {
        public final String security;

        VersionTagInfo(String security) {
            this.security = security;
        }

        public static class Builder {
            private String security;

            public Builder setSecurity(String security) {
                this.security = security;
                return this;
            }

            public VersionTagInfo build() {
                return new VersionTagInfo(security);
            }
        }
    }
}
