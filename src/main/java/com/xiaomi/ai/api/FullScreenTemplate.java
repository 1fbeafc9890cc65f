/*
 * Declares full-screen card types. Several are empty OpenPayload subclasses or enums with only
 * UNKNOWN, which other messages name. StreamDialogType is the one enum with real values, and both
 * the StreamDialog instruction and the EnterThirdPartyLLMSkill event use it. StreamDialog holds an
 * optional Avatar, which in turn holds an optional Icon with a URL.
 */
package com.xiaomi.ai.api;

import com.xiaomi.common.Optional;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Full-screen cards. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class FullScreenTemplate {

    public static class PartSimple extends OpenPayload {
    }

    public static class StationAlbumChapter extends OpenPayload {
    }

    public static class StationInfo extends OpenPayload {
    }

    public static class WeatherFragmentData extends OpenPayload {
    }

    public static class WordDetail extends OpenPayload {
    }

    public enum StationPageType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum StationResourceType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    /**
     * Unlike the other enums here, this lists concrete dialog kinds after UNKNOWN. A name not
     * listed maps to UNKNOWN only when the mapper enables Jackson's unknown-enum default;
     * otherwise reading fails.
     */
    public enum StreamDialogType {
        @JsonEnumDefaultValue
        UNKNOWN,
        ALI_AQ_SKILL,
        ENGLISH_TEACHER_SKILL,
        AGENT_SKILL,
        ROLE_PLAY_SKILL,
        ROLE_PLAY_FREE,
        ROLE_PLAY_FILL,
        ROLE_PLAY_ALI_AQ_HEALTH,
        ROLE_PLAY_ENGLISH_TEACHER
    }

    @NamespaceName(name = "StreamDialog", namespace = "FullScreenTemplate")
    public static class StreamDialog implements InstructionPayload {
        /**
         * dialogType is a plain field, null until set. avatar, welcome and skillId start as
         * Optional.empty(), so their getters never return null before a setter runs.
         */
        private StreamDialogType dialogType;
        private Optional<Avatar> avatar = Optional.empty();
        private Optional<String> welcome = Optional.empty();
        private Optional<String> skillId = Optional.empty();

        public StreamDialog() {
        }

        public StreamDialogType getDialogType() {
            return dialogType;
        }

        public void setDialogType(StreamDialogType dialogType) {
            this.dialogType = dialogType;
        }

        public Optional<Avatar> getAvatar() {
            return avatar;
        }

        public void setAvatar(Avatar avatar) {
            this.avatar = Optional.ofNullable(avatar);
        }

        public Optional<String> getWelcome() {
            return welcome;
        }

        public void setWelcome(String welcome) {
            this.welcome = Optional.ofNullable(welcome);
        }

        public Optional<String> getSkillId() {
            return skillId;
        }

        public void setSkillId(String skillId) {
            this.skillId = Optional.ofNullable(skillId);
        }
    }
    public static class Avatar {
        private Optional<String> name = Optional.empty();
        private Optional<Icon> icon = Optional.empty();

        public Avatar() {
        }

        public Optional<String> getName() {
            return name;
        }

        public void setName(String name) {
            this.name = Optional.ofNullable(name);
        }

        public Optional<Icon> getIcon() {
            return icon;
        }

        public void setIcon(Icon icon) {
            this.icon = Optional.ofNullable(icon);
        }
    }
    public static class Icon {
        /**
         * Unlike Avatar's fields, url isn't wrapped in Optional, so an Icon whose url was never
         * set holds null.
         */
        private String url;

        public Icon() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
    @NamespaceName(name = "EnterThirdPartyLLMSkill", namespace = "FullScreenTemplate")
    public static class EnterThirdPartyLLMSkill implements EventPayload {
        private StreamDialogType streamDialogType;

        public EnterThirdPartyLLMSkill() {
        }

        /**
         * Builds the event in one step. The no-argument constructor leaves streamDialogType null
         * until setStreamDialogType runs.
         */
        public EnterThirdPartyLLMSkill(StreamDialogType streamDialogType) {
            this.streamDialogType = streamDialogType;
        }

        public StreamDialogType getStreamDialogType() {
            return streamDialogType;
        }

        public void setStreamDialogType(StreamDialogType streamDialogType) {
            this.streamDialogType = streamDialogType;
        }
    }
}
