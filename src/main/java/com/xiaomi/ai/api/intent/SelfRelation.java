/*
 * The simplest relation: one intention with an optional executor slot. It meets the
 * IntentsWithRelation contract by returning a one-element intents list, the slot's values as
 * executors, and itself as the only flattened relation.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelfRelation extends IntentsWithRelation {

    private Optional<Slot<IntentExecutor>> executor  = Optional.empty();

    private Intention intent ;

    public SelfRelation(Intention intent) {
        this.intent = intent;
    }

    public SelfRelation(Intention intent, Optional<Slot<IntentExecutor>> executor) {
        this.intent = intent;
        this.executor = executor;
    }

    @Override
    public List<IntentExecutor> executors() {

        // An absent slot yields a new empty list; a present slot returns the slot's own values
        // list, not a copy, so changes to it affect the slot.
        List<IntentExecutor> resultList = new ArrayList<>(0);

        /**
         * slot not present
         */
        if (!executor.isPresent()) {
            return resultList;
        }

        return executor.get().getValues();
    }
    
    public Optional<Slot<IntentExecutor>> getExecutor() {
        return executor;
    }

    public Intention getIntent() {
        return intent;
    }

    @Override
    public List<Intention> intents() {
        List<Intention> resultList = new ArrayList<>(1);
        resultList.add(intent);
        return resultList;
    }

    @Override
    public List<SelfRelation> relationFlatten() {
        // Arrays.asList gives a fixed-size list, so callers cannot add to it.
        return Arrays.asList(this);
    }

    public void setExecutor(Optional<Slot<IntentExecutor>> executor) {
        this.executor = executor;
    }
}
