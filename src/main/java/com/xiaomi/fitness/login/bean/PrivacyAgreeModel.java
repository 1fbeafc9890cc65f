/*
 * Holds one privacy consent record whose public fields Gson maps to JSON. Annotated fields go
 * under snake_case keys and the others under their own names. @Keep stops a shrinker from removing
 * or renaming the class, which would break those unannotated keys.
 */
package com.xiaomi.fitness.login.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PrivacyAgreeModel {
    /**
     * These are the two values written to type, and a new record starts as TYPE_ACCEPT.
     */
    public static final String TYPE_REVOKE = "remove";
    public static final String TYPE_ACCEPT = "accept";
    public String model = "miearphone_app";
    public String type = TYPE_ACCEPT;
    @SerializedName("app_version")
    public String appVersion;
    @SerializedName("privacy_id")
    public int privacyId = 1;
    @SerializedName("privacy_version")
    public String privacyVersion;
    public long time;

    @Override
    public String toString() {
        return "PrivacyAgreeModel{" +
                "did='" + model + '\'' +
                ", type='" + type + '\'' +
                ", time=" + time +
                ", appVersion='" + appVersion + '\'' +
                ", privacyId=" + privacyId +
                ", privacyVersion='" + privacyVersion + '\'' +
                '}';
    }
}
