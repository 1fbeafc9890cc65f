/*
 * Holds the metadata of one recognised intention: domain, query text, score, dialog status and
 * optional dialog round, experiment, scenario flag, confidence and dialog trace index.
 * Constructors of growing length set the leading fields in a fixed order, and read builds an
 * instance from a JSON node key by key. Optional fields start as empty Optionals, while domain,
 * query and dialog_status stay null and score stays 0 unless something sets them.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.common.Optional;

public class IntentionInfo {

    private String domain; // 意图领域，String类型。

    private String query; // 用户说的语句文本，String类型。

    private double score; // 分数，double类型。

    /**
     * Null after the no-argument constructor; the three-argument constructor defaults it to
     * FINISH, and read sets it only when the key is present.
     */
    private DialogStatus dialog_status; // 对话状态。

    /**
     * Starts as an empty Optional; the constructors with six or more arguments and read replace
     * it.
     */
    private Optional<Integer> dialog_round = Optional.empty(); // 对话轮次，数字类型。

    private Optional<String> experiment = Optional.empty(); // 实验名称，String类型。

    /**
     * 代表意图是否与端智能有关
     */
    private Optional<Boolean> scenario = Optional.empty();

    /**
     * 置信度
     */
    private Optional<Confidence> confidence = Optional.empty();

    /**
     * 对话追踪序号
     */
    private Optional<Integer> dialog_trace_index = Optional.empty();


    /**
     * Leaves every optional field empty, domain, query and dialog_status null and score 0; read
     * starts from this state and fills only the keys present in the JSON.
     */
    public IntentionInfo() {

    }

    /**
     * 设置最基本的字段，对话状态默认为 FINISH
     *
     * @param domain 域
     * @param query  查询语句
     * @param score  分数
     */
    public IntentionInfo(String domain, String query, double score) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        // Only this constructor supplies a default status; the longer ones take it from the caller
        // as given, including null.
        dialog_status = com.xiaomi.ai.api.intent.DialogStatus.FINISH;
    }

    /**
     * 设置最基本的字段及对话状态
     *
     * @param domain         域名
     * @param query          查询语句
     * @param score          分数
     * @param dialog_status  设置是否为多轮对话的状态
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialog_status) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialog_status;
    }

    /**
     * 设置最基本的field属性
     *
     * @param domain            域名
     * @param query             查询语句
     * @param score             分数
     * @param dialog_status     设置是否为多轮对话的状态
     * @param dialog_round      多轮模式的对话轮次，可选字段
     * @param experiment        实验名称，可选字段
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialog_status, Optional<Integer> dialog_round, Optional<String> experiment) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialog_status;
        // Optional arguments are stored as passed, so a null argument leaves the field null rather
        // than an empty Optional.
        this.dialog_round = dialog_round;
        this.experiment = experiment;
    }

    /**
     * 设置最基本的field属性
     *
     * @param domain            域名
     * @param query             查询语句
     * @param score             分数
     * @param dialog_status     设置是否为多轮对话的状态
     * @param dialog_round      多轮模式的对话轮次，可选字段
     * @param experiment        实验名称，可选字段
     * @param scenario          标记语句是否和端智能有关
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialog_status, Optional<Integer> dialog_round, Optional<String> experiment, Optional<Boolean> scenario) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialog_status;
        this.dialog_round = dialog_round;
        this.experiment = experiment;
        this.scenario = scenario;
    }

    /**
     * 设置所有field
     *
     * @param domain            域名
     * @param query             查询语句
     * @param score             分数
     * @param dialog_status     设置是否为多轮对话的状态
     * @param dialog_round      多轮模式的对话轮次，可选字段
     * @param experiment        实验名称，可选字段
     * @param scenario          标记语句是否和端智能有关
     * @param confidence        语义解析的置信度，可选字段
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialog_status, Optional<Integer> dialog_round, Optional<String> experiment, Optional<Boolean> scenario, Optional<Confidence> confidence) {
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialog_status;
        this.dialog_round = dialog_round;
        this.experiment = experiment;
        this.scenario = scenario;
        // No constructor sets dialog_trace_index; it stays empty unless read or
        // setDialog_trace_index assigns it.
        this.confidence = confidence;
    }

    /**
     * Checks each known key with has and converts its node through IntentUtils.fromJsonNode; a
     * missing key leaves the field at its no-argument-constructor default. Example: {"domain":
     * "music", "score": 0.9} yields domain music and score 0.9, with query and dialog_status null
     * and every Optional empty.
     */
    public static IntentionInfo read(JsonNode jsonNode) throws JsonProcessingException {
        IntentionInfo intentionInfo = new IntentionInfo();


        // domain
        if (jsonNode.has("domain")) {
            JsonNode node = jsonNode.get("domain");
            String domain = IntentUtils.fromJsonNode(node, String.class);
            intentionInfo.setDomain(domain);
        }

        // query
        if (jsonNode.has("query")) {
            JsonNode node = jsonNode.get("query");
            String query = IntentUtils.fromJsonNode(node, String.class);
            intentionInfo.setQuery(query);
        }

        // score
        if (jsonNode.has("score")) {
            JsonNode node = jsonNode.get("score");
            // The Double result is unboxed into the primitive field; when the key is absent, score
            // keeps its default of 0.
            double score = IntentUtils.fromJsonNode(node, Double.class);
            intentionInfo.setScore(score);
        }

        // dialog_status
        if (jsonNode.has("dialog_status")) {
            JsonNode node = jsonNode.get("dialog_status");
            String dialogStatus = IntentUtils.fromJsonNode(node, String.class);
            // The status is read as a string first and only then turned into a DialogStatus by
            // DialogStatus.read.
            DialogStatus dialogStatus1 = DialogStatus.read(dialogStatus);
            intentionInfo.setDialogStatus(dialogStatus1);
        }


        // dialog_round
        Optional<Integer> dialogRound;
        if (jsonNode.has("dialog_round")) {
            JsonNode node = jsonNode.get("dialog_round");
            // ofNullable wraps the converted value, so a conversion that yields null is stored as
            // an empty Optional rather than null; the remaining optional keys follow the same
            // pattern.
            dialogRound = Optional.ofNullable(IntentUtils.fromJsonNode(node, Integer.class));
            intentionInfo.setDialogRound(dialogRound);
        }

        // experiment
        Optional<String> experiment;
        if (jsonNode.has("experiment")) {
            JsonNode node = jsonNode.get("experiment");
            experiment = Optional.ofNullable(IntentUtils.fromJsonNode(node, String.class));
            intentionInfo.setExperiment(experiment);
        }

        // scenario
        Optional<Boolean> scenario;
        if (jsonNode.has("scenario")) {
            JsonNode node = jsonNode.get("scenario");
            scenario = Optional.ofNullable(IntentUtils.fromJsonNode(node, Boolean.class));
            intentionInfo.setScenario(scenario);
        }

        // confidence
        Optional<Confidence> confidence;
        if (jsonNode.has("confidence")) {
            JsonNode node = jsonNode.get("confidence");
            // The confidence node is converted into a Confidence object by the same helper, so its
            // structure follows whatever mapping fromJsonNode applies to that class.
            confidence = Optional.ofNullable(IntentUtils.fromJsonNode(node, Confidence.class));

            intentionInfo.setConfidence(confidence);
        }

        // dialog_trace_index
        Optional<Integer> dialogTraceIndex;
        if (jsonNode.has("dialog_trace_index")) {
            JsonNode node = jsonNode.get("dialog_trace_index");
            dialogTraceIndex = Optional.ofNullable(IntentUtils.fromJsonNode(node, Integer.class));
            intentionInfo.setDialog_trace_index(dialogTraceIndex);
        }

        // Each call builds and returns a new instance; nothing is shared between reads.
        return intentionInfo;
    }

    public Optional<Confidence> getConfidence() {
        return confidence;
    }

    /**
     * getDialogRound and getDialog_round return the same field, and setDialogRound and
     * setDialog_round both write it.
     */
    public Optional<Integer> getDialogRound() {
        return dialog_round;
    }

    public DialogStatus getDialogStatus() {
        return dialog_status;
    }

    public Optional<Integer> getDialog_round() {
        return dialog_round;
    }

    public Optional<Integer> getDialog_trace_index() {
        return dialog_trace_index;
    }

    public String getDomain() {
        return domain;
    }

    public Optional<String> getExperiment() {
        return experiment;
    }

    public String getQuery() {
        return query;
    }

    public Optional<Boolean> getScenario() {
        return scenario;
    }

    public double getScore() {
        return score;
    }

    public void setConfidence(Optional<Confidence> confidence) {
        this.confidence = confidence;
    }

    public void setDialogRound(Optional<Integer> dialogRound) {
        this.dialog_round = dialogRound;
    }

    /**
     * Accepts null; read calls it only when the dialog_status key exists.
     */
    public void setDialogStatus(DialogStatus dialogStatus) {
        this.dialog_status = dialogStatus;
    }

    public void setDialog_round(Optional<Integer> dialog_round) {
        this.dialog_round = dialog_round;
    }

    public void setDialog_trace_index(Optional<Integer> dialog_trace_index) {
        this.dialog_trace_index = dialog_trace_index;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExperiment(Optional<String> experiment) {
        this.experiment = experiment;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setScenario(Optional<Boolean> scenario) {
        this.scenario = scenario;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
