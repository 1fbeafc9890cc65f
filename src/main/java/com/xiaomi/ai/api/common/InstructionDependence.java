/*
 * Names one other instruction, by id, that an instruction depends on, with an optional predicate
 * and an optional field name to fill. Getters for the two optional fields rebuild an Optional from
 * the stored one, so a field that was never set reads the same as an absent one.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class InstructionDependence {

    private String id;
    private Optional<String> predicate;
    private Optional<String> to_fill_field_name;

    public InstructionDependence() {
    }

    /**
     * Stores the given Optional as passed without wrapping it, so a null argument leaves the field
     * null until a getter rewraps it.
     */
    public InstructionDependence(String instructionId, Optional<String> predicate) {
        this.id = instructionId;
        this.predicate = predicate;
    }

    public InstructionDependence(String instructionId, Optional<String> predicate, Optional<String> toFillFieldName) {
        this.id = instructionId;
        this.predicate = predicate;
        this.to_fill_field_name = toFillFieldName;
    }

    public String getId() {
        return id;
    }

    public Optional<String> getPredicate() {
        // The null check runs before isPresent, so a field left null by the no-arg constructor
        // takes the same path as an absent value.
        return Optional.ofNullable(predicate == null || !predicate.isPresent() ? null : predicate.get());
    }

    public Optional<String> getToFillFieldName() {
        return Optional.ofNullable(to_fill_field_name == null || !to_fill_field_name.isPresent() ? null : to_fill_field_name.get());
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPredicate(String predicate) {
        this.predicate = Optional.ofNullable(predicate);
    }

    public void setToFillFieldName(String toFillFieldName) {
        this.to_fill_field_name = Optional.ofNullable(toFillFieldName);
    }

}
