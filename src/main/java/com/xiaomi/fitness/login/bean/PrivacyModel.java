/*
 * Gson payloads around a privacy policy. ChangeRequest carries the id and version to send, with
 * client left at 1 unless changed. ChangeResult receives change_log, ver and pop_type from JSON.
 */
package com.xiaomi.fitness.login.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PrivacyModel {
    @Keep
    public static class ChangeRequest {
        public ChangeRequest(int privacy_id, String ver) {
            this.privacyId = privacy_id;
            this.ver = ver;
        }

        @SerializedName("privacy_id")
        public int privacyId;
        public int client = 1;
        public String ver;
    }

    @Keep
    public class ChangeResult {
        @SerializedName("change_log")
        public String changeLog;
        public String ver;
        @SerializedName("pop_type")
        public int popType;
    }
}
