// Stand-in for the vendor account SDK's server error text: the title and tips the passport sends to show the user.
package com.xiaomi.accountsdk.account.serverpassthrougherror.data;

public class PassThroughErrorInfo {
    private final String title;
    private final String tips;

    public PassThroughErrorInfo(String title, String tips) {
        this.title = title;
        this.tips = tips;
    }

    public String getTitle() { return title; }

    public String getTips() { return tips; }
}
