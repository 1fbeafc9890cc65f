package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.common.Optional;

/**
 * Speech synthesis instructions.
 */
public class SpeechSynthesizer {

    /**
     * Text that the server speaks; its audio follows as binary frames of the same dialog.
     */
    @NamespaceName(name = "Speak", namespace = "SpeechSynthesizer")
    public static class Speak implements InstructionPayload {
        @Required
        private String text;
        private Optional<String> lang = Optional.empty();
        private Optional<String> url = Optional.empty();

        public Speak() {
        }

        @Required
        public String getText() {
            return text;
        }

        public Optional<String> getLang() {
            return lang;
        }

        public Optional<String> getUrl() {
            return url;
        }

        @Required
        public Speak setText(String text) {
            this.text = text;
            return this;
        }

        public Speak setLang(String lang) {
            this.lang = Optional.ofNullable(lang);
            return this;
        }

        public Speak setUrl(String url) {
            this.url = Optional.ofNullable(url);
            return this;
        }
    }
}
