/*
 * Carries the header of an instruction message: its id, dialog and transaction ids, two group ids,
 * an offline flag, and links to one or several instructions it depends on. Most Optional getters
 * use the same null-or-absent check and rewrap, so a field that was never set still comes back
 * wrapped. Setters come in two shapes: some return this for chaining, while the dependence,
 * group-id and multi-dependence setters return void and end a chain.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class InstructionHeader extends MessageHeader<InstructionHeader> {

    private Optional<InstructionDependence> dependence;
    private Optional<String> dialog_id;
    private Optional<Integer> from_ig_id;
    private String id;
    private Optional<Integer> ig_id;
    private Optional<Boolean> is_offline;
    private Optional<InstructionMultiDependence> multi_dependence;
    private Optional<String> transaction_id;

    public InstructionHeader() {
    }

    public InstructionHeader(String namespace, String name) {
        super(namespace, name);
    }

    public Optional<InstructionDependence> getDependence() {
        // A field still null from the no-arg constructor and one holding an absent value both lead
        // to Optional.ofNullable(null).
        return Optional.ofNullable(dependence == null || !dependence.isPresent() ? null : dependence.get());
    }

    public Optional<String> getDialogId() {
        return Optional.ofNullable(dialog_id == null || !dialog_id.isPresent() ? null : dialog_id.get());
    }

    public Optional<Integer> getFromIgId() {
        return Optional.ofNullable(from_ig_id == null || !from_ig_id.isPresent() ? null : from_ig_id.get());
    }

    public String getId() {
        return id;
    }

    public Optional<Integer> getIgId() {
        return Optional.ofNullable(ig_id == null || !ig_id.isPresent() ? null : ig_id.get());
    }

    public Optional<Boolean> getIsOffline() {
        // Unlike the other optional getters here, returns the field as stored, so it reads null
        // until setIsOffline has run.
        return is_offline;
    }

    public Optional<InstructionMultiDependence> getMultiDependence() {
        return Optional.ofNullable(multi_dependence == null || !multi_dependence.isPresent() ? null : multi_dependence.get());
    }

    public Optional<String> getTransactionId() {
        return Optional.ofNullable(transaction_id == null || !transaction_id.isPresent() ? null : transaction_id.get());
    }

    /**
     * Returns void, so it cannot sit inside a chain of calls such as setId(...).setDialogId(...).
     */
    public void setDependence(InstructionDependence dependence) {
        this.dependence = Optional.ofNullable(dependence);
    }

    public InstructionHeader setDialogId(String dialogId) {
        this.dialog_id = Optional.ofNullable(dialogId);
        return this;
    }

    public void setFromIgId(Integer fromIgId) {
        this.from_ig_id = Optional.ofNullable(fromIgId);
    }

    public InstructionHeader setId(String id) {
        this.id = id;
        return this;
    }

    public void setIgId(Integer igId) {
        this.ig_id = Optional.ofNullable(igId);
    }

    public InstructionHeader setIsOffline(Boolean offline) {
        this.is_offline = Optional.of(offline);
        return this;
    }

    public void setMultiDependence(InstructionMultiDependence instructionMultiDependence) {
        this.multi_dependence = Optional.ofNullable(instructionMultiDependence);
    }

    public InstructionHeader setTransactionId(String transactionId) {
        this.transaction_id = Optional.ofNullable(transactionId);
        return this;
    }

}
