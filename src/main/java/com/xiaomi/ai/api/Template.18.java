package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {
    public static class MoreLink {
        @Required
        private Title title;
        @Required
        private Launcher launcher;

        public MoreLink() {
        }

        public MoreLink(Title title, Launcher launcher) {
            this.title = title;
            this.launcher = launcher;
        }

        @Required
        public Launcher getLauncher() {
            return launcher;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public MoreLink setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        @Required
        public MoreLink setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    public static class FrontendPageExtraData {
        /**
         * The three fields start empty and each setter turns null back into empty, so the getters
         * never return null.
         */
        private Optional<String> query = Optional.empty();

        private Optional<String> text = Optional.empty();

        /**
         * The field name keeps the snake_case form of the wire key, while the accessors use
         * camelCase, getToSpeak and setToSpeak.
         */
        private Optional<String> to_speak = Optional.empty();

        public Optional<String> getQuery() {
            return query;
        }

        public Optional<String> getText() {
            return text;
        }

        public Optional<String> getToSpeak() {
            return to_speak;
        }

        public FrontendPageExtraData setQuery(String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public FrontendPageExtraData setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }

        public FrontendPageExtraData setToSpeak(String to_speak) {
            this.to_speak = Optional.ofNullable(to_speak);
            return this;
        }
    }

    public static class ErrorDetail {
        /**
         * Optional, unlike description. A null passed to setAudioUrl leaves it empty rather than
         * null.
         */
        private Optional<String> audio_url = Optional.empty();
        @Required
        private String description;

        public ErrorDetail() {
        }

        /**
         * Sets only the required description. audio_url stays empty.
         */
        public ErrorDetail(String description) {
            this.description = description;
        }

        public Optional<String> getAudioUrl() {
            return audio_url;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public ErrorDetail setAudioUrl(String audio_url) {
            this.audio_url = Optional.ofNullable(audio_url);
            return this;
        }

        @Required
        public ErrorDetail setDescription(String description) {
            this.description = description;
            return this;
        }
    }

    public enum FrontendPageLoadType {
        /**
         * Marks UNKNOWN as the fallback Jackson uses for unrecognized names when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. Without that feature, an
         * unknown value still fails deserialization.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        URL(0),
        DATA(1);

        /**
         * The numeric id is kept separately from ordinal(). Reordering the constants therefore
         * does not change the value getId() reports, for example DATA stays 1.
         */
        private int id;

        FrontendPageLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ClientCardType {
        /**
         * Unknown card types fall back here under the same Jackson feature as
         * FrontendPageLoadType. Adding new types on one side only therefore degrades to UNKNOWN
         * instead of throwing, when that feature is on.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        LIST(0);

        private int id;

        ClientCardType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The annotation carries the name and namespace pair for this payload. Renaming the Java class
     * does not change them, but editing these strings does.
     */
    @NamespaceName(name = "FrontendPage", namespace = "Template")
    public static class FrontendPage implements InstructionPayload {
        private Optional<String> load_url = Optional.empty();
        private Optional<String> load_html = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Common.MultiExecutionSequences> secondaries = Optional.empty();
        private Optional<FrontendPageExtraData> extra_data = Optional.empty();
        private Optional<Boolean> reback = Optional.empty();
        private Optional<Boolean> auto_play_audio = Optional.empty();
        private Optional<Boolean> is_second_page = Optional.empty();
        private Optional<ClientCardType> card_type = Optional.empty();
        private Optional<Boolean> bottom_button_display = Optional.empty();
        private Optional<Boolean> is_show_history = Optional.empty();
        /**
         * Holds raw JSON nodes rather than typed payloads, so nothing in this class checks the
         * contents of the array.
         */
        private Optional<ArrayNode> instructions = Optional.empty();
        private Optional<String> toast_replace_history = Optional.empty();
        private Optional<MoreLink> more_link = Optional.empty();
        @Required
        private FrontendPageLoadType load_type;
        @Required
        private int timeout_in_milli;
        @Required
        private ErrorDetail error_prompt;
        @Required
        private Image skill_icon;
        /**
         * The ObjectNode is stored by reference. Later changes to the caller's node are visible
         * through getParam().
         */
        @Required
        private ObjectNode param;
        @Required
        private String param_type;

        public FrontendPage() {
        }

        public FrontendPage(FrontendPageLoadType load_type, int timeout_in_milli, ErrorDetail error_prompt,
                Image skill_icon, ObjectNode param, String param_type) {
            this.load_type = load_type;
            this.timeout_in_milli = timeout_in_milli;
            this.error_prompt = error_prompt;
            this.skill_icon = skill_icon;
            this.param = param;
            this.param_type = param_type;
        }

        @Deprecated
        public FrontendPage setAutoPlayAudio(boolean auto_play_audio) {
            // This primitive overload is picked over setAutoPlayAudio(Boolean) whenever a bare
            // true or false literal is passed, because Java prefers the exact primitive match to
            // boxing. The value is autoboxed, so the field can never be left empty by this path.
            // Call the Boolean overload with null to clear it.
            this.auto_play_audio = Optional.ofNullable(auto_play_audio);
            return this;
        }

        @Deprecated
        public FrontendPage setBottomButtonDisplay(boolean bottom_button_display) {
            // The primitive parameter is boxed before ofNullable, so this overload always stores a
            // present value. Only setBottomButtonDisplay(Boolean) with null resets the field to
            // empty.
            this.bottom_button_display = Optional.ofNullable(bottom_button_display);
            return this;
        }

        @Deprecated
        public FrontendPage setIsSecondPage(boolean is_second_page) {
            // A literal argument binds here rather than to the Boolean overload, so callers get
            // the deprecation warning even when they meant the non-deprecated setter.
            this.is_second_page = Optional.ofNullable(is_second_page);
            return this;
        }

        @Deprecated
        public FrontendPage setIsShowHistory(boolean is_show_history) {
            // The value is always present after this call, because a primitive cannot be null.
            this.is_show_history = Optional.ofNullable(is_show_history);
            return this;
        }

        @Deprecated
        public FrontendPage setReback(boolean reback) {
            // Boxing makes the Optional always present here. Passing null to setReback(Boolean) is
            // the only way to clear reback.
            this.reback = Optional.ofNullable(reback);
            return this;
        }

        public Optional<ClientCardType> getCardType() {
            return card_type;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public ErrorDetail getErrorPrompt() {
            return error_prompt;
        }

        public Optional<FrontendPageExtraData> getExtraData() {
            return extra_data;
        }

        public Optional<ArrayNode> getInstructions() {
            return instructions;
        }

        public Optional<String> getLoadHtml() {
            return load_html;
        }

        @Required
        public FrontendPageLoadType getLoadType() {
            return load_type;
        }

        public Optional<String> getLoadUrl() {
            return load_url;
        }

        public Optional<MoreLink> getMoreLink() {
            return more_link;
        }

        @Required
        public ObjectNode getParam() {
            return param;
        }

        @Required
        public String getParamType() {
            return param_type;
        }

        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return secondaries;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public int getTimeoutInMilli() {
            return timeout_in_milli;
        }

        public Optional<String> getToastReplaceHistory() {
            return toast_replace_history;
        }

        public Optional<Boolean> isAutoPlayAudio() {
            return auto_play_audio;
        }

        public Optional<Boolean> isBottomButtonDisplay() {
            return bottom_button_display;
        }

        public Optional<Boolean> isReback() {
            return reback;
        }

        public Optional<Boolean> isSecondPage() {
            return is_second_page;
        }

        public Optional<Boolean> isShowHistory() {
            return is_show_history;
        }

        /**
         * Passing null resets auto_play_audio to empty instead of storing null. The same rule
         * holds for every Optional-backed setter in this file.
         */
        public FrontendPage setAutoPlayAudio(Boolean auto_play_audio) {
            this.auto_play_audio = Optional.ofNullable(auto_play_audio);
            return this;
        }

        public FrontendPage setBottomButtonDisplay(Boolean bottom_button_display) {
            this.bottom_button_display = Optional.ofNullable(bottom_button_display);
            return this;
        }

        public FrontendPage setCardType(ClientCardType card_type) {
            this.card_type = Optional.ofNullable(card_type);
            return this;
        }

        public FrontendPage setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Required
        public FrontendPage setErrorPrompt(ErrorDetail error_prompt) {
            this.error_prompt = error_prompt;
            return this;
        }

        public FrontendPage setExtraData(FrontendPageExtraData extra_data) {
            this.extra_data = Optional.ofNullable(extra_data);
            return this;
        }

        /**
         * The array is stored by reference, not copied. Appending to the caller's ArrayNode
         * afterwards changes what this payload holds.
         */
        public FrontendPage setInstructions(ArrayNode instructions) {
            this.instructions = Optional.ofNullable(instructions);
            return this;
        }

        public FrontendPage setIsSecondPage(Boolean is_second_page) {
            this.is_second_page = Optional.ofNullable(is_second_page);
            return this;
        }

        public FrontendPage setIsShowHistory(Boolean is_show_history) {
            this.is_show_history = Optional.ofNullable(is_show_history);
            return this;
        }

        public FrontendPage setLoadHtml(String load_html) {
            this.load_html = Optional.ofNullable(load_html);
            return this;
        }

        @Required
        public FrontendPage setLoadType(FrontendPageLoadType load_type) {
            this.load_type = load_type;
            return this;
        }

        public FrontendPage setLoadUrl(String load_url) {
            this.load_url = Optional.ofNullable(load_url);
            return this;
        }

        public FrontendPage setMoreLink(MoreLink more_link) {
            this.more_link = Optional.ofNullable(more_link);
            return this;
        }

        @Required
        public FrontendPage setParam(ObjectNode param) {
            this.param = param;
            return this;
        }

        @Required
        public FrontendPage setParamType(String param_type) {
            this.param_type = param_type;
            return this;
        }

        public FrontendPage setReback(Boolean reback) {
            this.reback = Optional.ofNullable(reback);
            return this;
        }

        public FrontendPage setSecondaries(Common.MultiExecutionSequences secondaries) {
            this.secondaries = Optional.ofNullable(secondaries);
            return this;
        }

        @Required
        public FrontendPage setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public FrontendPage setTimeoutInMilli(int timeout_in_milli) {
            this.timeout_in_milli = timeout_in_milli;
            return this;
        }

        public FrontendPage setToastReplaceHistory(String toast_replace_history) {
            this.toast_replace_history = Optional.ofNullable(toast_replace_history);
            return this;
        }
    }

    /**
     * word is required and example_sentence optional. The one-argument constructor sets only the
     * word.
     */
    public static class ForeignDictionaryWordTranslations {
        private Optional<ForeignDictionaryExampleSentence> example_sentence = Optional.empty();
        @Required
        private ForeignDictionaryWord word;

        public ForeignDictionaryWordTranslations(){

        }

        public ForeignDictionaryWordTranslations(ForeignDictionaryWord foreignDictionaryWord) {
            this.word = foreignDictionaryWord;
        }

        public Optional<ForeignDictionaryExampleSentence> getExampleSentence() {
            return example_sentence;
        }

        @Required
        public ForeignDictionaryWord getWord() {
            return word;
        }

        public ForeignDictionaryWordTranslations setExampleSentence(ForeignDictionaryExampleSentence example_sentence) {
            this.example_sentence = Optional.ofNullable(example_sentence);
            return this;
        }

        @Required
        public ForeignDictionaryWordTranslations setWord(ForeignDictionaryWord word) {
            this.word = word;
            return this;
        }
    }

    public static class ForeignDictionaryWord {
        /**
         * The list is kept by reference. Edits to the caller's list show through
         * getSpeechInterpretations().
         */
        private Optional<List<String>> speech_interpretations = Optional.empty();

        private Optional<String> word_audio_url = Optional.empty();
        @Required
        private String word_name;

        public ForeignDictionaryWord() {

        }

        /**
         * Sets only word_name. The audio URL and interpretations stay empty.
         */
        public ForeignDictionaryWord(String wordName) {
            this.word_name = wordName;
        }
        public Optional<List<String>> getSpeechInterpretations() {
            return speech_interpretations;
        }

        public Optional<String> getWordAudioUrl() {
            return word_audio_url;
        }

        @Required
        public String getWordName() {
            return word_name;
        }

        public ForeignDictionaryWord setSpeechInterpretations(List<String> speech_interpretations) {
            this.speech_interpretations = Optional.ofNullable(speech_interpretations);
            return this;
        }

        public ForeignDictionaryWord setWordAudioUrl(String word_audio_url) {
            this.word_audio_url = Optional.ofNullable(word_audio_url);
            return this;
        }

        @Required
        public ForeignDictionaryWord setWordName(String word_name) {
            this.word_name = word_name;
            return this;
        }
    }

    /**
     * Both sentences are required. The two-argument constructor takes the foreign sentence first
     * and the Chinese one second, the reverse of the field order of the getters listed below.
     */
    public static class ForeignDictionarySentence {
        @Required
        private String foreign_sentence;
        @Required
        private String chinese_sentence;

        public ForeignDictionarySentence() {

        }

        public ForeignDictionarySentence(String foreignSentence, String chineseSentence) {
            this.foreign_sentence = foreignSentence;
            this.chinese_sentence = chineseSentence;
        }

        @Required
        public String getChineseSentence() {
            return chinese_sentence;
        }

        @Required
        public String getForeignSentence() {
            return foreign_sentence;
        }

        @Required
        public ForeignDictionarySentence setChineseSentence(String chinese_sentence) {
            this.chinese_sentence = chinese_sentence;
            return this;
        }

        @Required
        public ForeignDictionarySentence setForeignSentence(String foreign_sentence) {
            this.foreign_sentence = foreign_sentence;
            return this;
        }
    }

    public static class ForeignDictionaryExampleSentence {
        @Required
        private String example_sentence_title;
        /**
         * The list is stored without copying, and an empty list is accepted because nothing here
         * checks its size.
         */
        @Required
        private List<ForeignDictionarySentence> sentences;

        public ForeignDictionaryExampleSentence() {

        }

        public ForeignDictionaryExampleSentence(String exampleSentenceTitle, List<ForeignDictionarySentence> foreignDictionarySentenceList) {
            this.example_sentence_title = exampleSentenceTitle;
            this.sentences = foreignDictionarySentenceList;
        }

        @Required
        public String getExampleSentenceTitle() {
            return example_sentence_title;
        }

        @Required
        public List<ForeignDictionarySentence> getSentences() {
            return sentences;
        }

        @Required
        public ForeignDictionaryExampleSentence setExampleSentenceTitle(String example_sentence_title) {
            this.example_sentence_title = example_sentence_title;
            return this;
        }

        @Required
        public ForeignDictionaryExampleSentence setSentences(List<ForeignDictionarySentence> sentences) {
            this.sentences = sentences;
            return this;
        }
    }

    /**
     * Word translations are optional while description is required. A dictionary card with only
     * text is therefore a complete payload.
     */
    @NamespaceName(name = "ForeignDictionary", namespace = "Template")
    public static class ForeignDictionary implements InstructionPayload {
        @Required
        private String description;
        private Optional<List<ForeignDictionaryWordTranslations>> word_translations = Optional.empty();

        public ForeignDictionary() {

        }

        public ForeignDictionary(String description) {
            this.description = description;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<List<ForeignDictionaryWordTranslations>> getWordTranslations() {
            return word_translations;
        }

        @Required
        public ForeignDictionary setDescription(String description) {
            this.description = description;
            return this;
        }

        public ForeignDictionary setWordTranslations(List<ForeignDictionaryWordTranslations> word_translations) {
            this.word_translations = Optional.ofNullable(word_translations);
            return this;
        }

    }

    /**
     * The registered name is "FinanceInfo", not the class name FinanceInfoCard. Any lookup by
     * namespace name must use the annotation value.
     */
    @NamespaceName(name = "FinanceInfo", namespace = "Template")
    public static class FinanceInfoCard implements InstructionPayload{
        /**
         * Required, but the no-arg constructor leaves it null until setItems or the list
         * constructor is used. The list is kept by reference.
         */
        @Required
        private List<StockItem> items;

        private Optional<Image> skill_icon = Optional.empty();

        public FinanceInfoCard(){

        }

        public FinanceInfoCard(List<StockItem> items){
            this.items = items;
        }

        @Required
        public List<StockItem> getItems() {
            return items;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public FinanceInfoCard setItems(List<StockItem> items) {
            this.items = items;

            return this;
        }

        public FinanceInfoCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);

            return this;
        }
    }

    /**
     * Wraps a raw ArrayNode of instructions. The optional id defaults to empty and setId(null)
     * clears it.
     */
    @NamespaceName(name = "FillPlaceHolder", namespace = "Template")
    public static class FillPlaceHolder implements InstructionPayload {
        private Optional<String> id = Optional.empty();
        @Required
        private ArrayNode instructions;

        public FillPlaceHolder() {
        }


        public FillPlaceHolder(ArrayNode instructions) {
            this.instructions = instructions;
        }

        public Optional<String> getId() {
            return id;
        }

        @Required
        public ArrayNode getInstructions() {
            return instructions;
        }

        public FillPlaceHolder setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        @Required
        public FillPlaceHolder setInstructions(ArrayNode instructions) {
            this.instructions = instructions;
            return this;
        }
    }

    @NamespaceName(name = "FeedbackCard", namespace = "Template")
    public static class FeedbackCard implements InstructionPayload {
        private Optional<String> package_name = Optional.empty();
        private Optional<String> module_name = Optional.empty();
        private Optional<Integer> module_id = Optional.empty();
        private Optional<String> source = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<AutoController.Position> sound_zone = Optional.empty();
        /**
         * The two rule lists are held by reference and default to empty Optional, not to empty
         * lists.
         */
        private Optional<List<String>> submit_rule = Optional.empty();
        private Optional<List<String>> cancel_rule = Optional.empty();

        /**
         * 该方法已废弃
         * @see  FeedbackCard#setModuleId(java.lang.Integer)
         */
        @Deprecated
        public FeedbackCard setModuleId(int module_id) {
            this.module_id = Optional.ofNullable(module_id);
            return this;
        }

        /**
         * Passing null clears module_id to empty. The int overload cannot do that.
         */
        public FeedbackCard setModuleId(Integer module_id) {
            this.module_id = Optional.ofNullable(module_id);
            return this;
        }

        public Optional<List<String>> getCancelRule() {
            return cancel_rule;
        }

        public Optional<Integer> getModuleId() {
            return module_id;
        }

        public Optional<String> getModuleName() {
            return module_name;
        }

        public Optional<String> getPackageName() {
            return package_name;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<AutoController.Position> getSoundZone() {
            return sound_zone;
        }

        public Optional<String> getSource() {
            return source;
        }

        public Optional<List<String>> getSubmitRule() {
            return submit_rule;
        }

        public FeedbackCard setCancelRule(List<String> cancel_rule) {
            this.cancel_rule = Optional.ofNullable(cancel_rule);
            return this;
        }

        public FeedbackCard setModuleName(String module_name) {
            this.module_name = Optional.ofNullable(module_name);
            return this;
        }

        public FeedbackCard setPackageName(String package_name) {
            this.package_name = Optional.ofNullable(package_name);
            return this;
        }

        public FeedbackCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public FeedbackCard setSoundZone(AutoController.Position sound_zone) {
            this.sound_zone = Optional.ofNullable(sound_zone);
            return this;
        }

        public FeedbackCard setSource(String source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        public FeedbackCard setSubmitRule(List<String> submit_rule) {
            this.submit_rule = Optional.ofNullable(submit_rule);
            return this;
        }
    }

    /**
     * prompt, like and dislike_response are required, yet dislike itself is optional. The
     * three-argument constructor fills exactly the required three.
     */
    public static class FeedbackAttachment {
        @Required
        private String prompt;
        @Required
        private String like;
        /**
         * Empty until setDislike is called. Null also leaves it empty.
         */
        private Optional<String> dislike = Optional.empty();
        @Required
        private String dislike_response;
        private Optional<String> like_response = Optional.empty();
        private Optional<List<String>> dislike_reasons = Optional.empty();

        public FeedbackAttachment() {
        }

        public FeedbackAttachment(String prompt, String like, String dislike_response) {
            this.prompt = prompt;
            this.like = like;
            this.dislike_response = dislike_response;
        }

        public Optional<String> getDislike() {
            return dislike;
        }

        public Optional<List<String>> getDislikeReasons() {
            return dislike_reasons;
        }

        @Required
        public String getDislikeResponse() {
            return dislike_response;
        }

        @Required
        public String getLike() {
            return like;
        }

        public Optional<String> getLikeResponse() {
            return like_response;
        }

        @Required
        public String getPrompt() {
            return prompt;
        }

        public FeedbackAttachment setDislike(String dislike) {
            this.dislike = Optional.ofNullable(dislike);
            return this;
        }

        public FeedbackAttachment setDislikeReasons(List<String> dislike_reasons) {
            this.dislike_reasons = Optional.ofNullable(dislike_reasons);
            return this;
        }

        @Required
        public FeedbackAttachment setDislikeResponse(String dislike_response) {
            this.dislike_response = dislike_response;
            return this;
        }

        @Required
        public FeedbackAttachment setLike(String like) {
            this.like = like;
            return this;
        }

        public FeedbackAttachment setLikeResponse(String like_response) {
            this.like_response = Optional.ofNullable(like_response);
            return this;
        }

        @Required
        public FeedbackAttachment setPrompt(String prompt) {
            this.prompt = prompt;
            return this;
        }
    }

    /**
     * The three display texts are required, while the two response texts are optional and default
     * to empty.
     */
    public static class Feedback {
        @Required
        private String prompt_text;
        @Required
        private String like_text;
        @Required
        private String unlike_text;
        private Optional<String> like_response_text = Optional.empty();
        private Optional<String> unlike_response_text = Optional.empty();

        public Feedback() {
        }

        /**
         * Sets only the required texts. like_response_text and unlike_response_text stay empty.
         */
        public Feedback(String prompt_text, String like_text, String unlike_text) {
            this.prompt_text = prompt_text;
            this.like_text = like_text;
            this.unlike_text = unlike_text;
        }

        public Optional<String> getLikeResponseText() {
            return like_response_text;
        }

        @Required
        public String getLikeText() {
            return like_text;
        }

        @Required
        public String getPromptText() {
            return prompt_text;
        }

        public Optional<String> getUnlikeResponseText() {
            return unlike_response_text;
        }

        @Required
        public String getUnlikeText() {
            return unlike_text;
        }

        public Feedback setLikeResponseText(String like_response_text) {
            this.like_response_text = Optional.ofNullable(like_response_text);
            return this;
        }

        @Required
        public Feedback setLikeText(String like_text) {
            this.like_text = like_text;
            return this;
        }

        @Required
        public Feedback setPromptText(String prompt_text) {
            this.prompt_text = prompt_text;
            return this;
        }

        public Feedback setUnlikeResponseText(String unlike_response_text) {
            this.unlike_response_text = Optional.ofNullable(unlike_response_text);
            return this;
        }

        @Required
        public Feedback setUnlikeText(String unlike_text) {
            this.unlike_text = unlike_text;
            return this;
        }
    }

    /**
     * time is a free-form String. Nothing here parses or validates it, and the icon is optional.
     */
    public static class FacilityTime {
        @Required
        private String time;
        private Optional<Image> icon = Optional.empty();

        public FacilityTime() {
        }

        public FacilityTime(String time) {
            this.time = time;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getTime() {
            return time;
        }

        public FacilityTime setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        @Required
        public FacilityTime setTime(String time) {
            this.time = time;
            return this;
        }
    }

    /**
     * location is required and unvalidated. icon defaults to empty and setIcon(null) keeps it
     * empty.
     */
    public static class FacilityLocation {
        @Required
        private String location;
        private Optional<Image> icon = Optional.empty();

        public FacilityLocation() {
        }

        public FacilityLocation(String location) {
            this.location = location;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getLocation() {
            return location;
        }

        public FacilityLocation setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        @Required
        public FacilityLocation setLocation(String location) {
            this.location = location;
            return this;
        }
    }

    /**
     * A single required text field. The no-arg constructor leaves it null until setText is called.
     */
    @NamespaceName(name = "ExceptionDescription", namespace = "Template")
    public static class ExceptionDescription implements InstructionPayload {
        @Required
        private String text;

        public ExceptionDescription() {
        }

        public ExceptionDescription(String text) {
            this.text = text;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public ExceptionDescription setText(String text) {
            this.text = text;
            return this;
        }
    }

}
