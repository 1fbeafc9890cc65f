/*
 * Names several instruction ids that an instruction depends on, plus an optional predicate and
 * condition. Unlike InstructionDependence, the getters and setters pass the Optional fields
 * through unchanged, so unset fields read back as null.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

import java.util.List;

public class InstructionMultiDependence {

    /**
     * Stored by reference in both the constructor and setIds, so later changes the caller makes to
     * the list show through getIds.
     */
    private List<String> ids;
    private Optional<String> predicate;
    private Optional<String> condition;

    public InstructionMultiDependence() {
    }

    public InstructionMultiDependence(List<String> ids, Optional<String> predicate, Optional<String> condition) {
        this.ids = ids;
        this.predicate = predicate;
        this.condition = condition;
    }

    public Optional<String> getCondition() {
        return this.condition;
    }

    public List<String> getIds() {
        return this.ids;
    }

    public Optional<String> getPredicate() {
        return this.predicate;
    }

    public void setCondition(Optional<String> condition) {
        this.condition = condition;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setPredicate(Optional<String> predicate) {
        this.predicate = predicate;
    }

}
