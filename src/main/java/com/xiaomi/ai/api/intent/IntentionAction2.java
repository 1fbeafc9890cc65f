/*
 * Extends the single-entity action with a second, required entity whose name and value the
 * subclass supplies through __2.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Pair;

import java.util.List;

public abstract class IntentionAction2<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
        extends IntentionAction1<A> {


    public IntentionAction2(A entity) {
        super(entity);
    }

    public abstract Pair<String, B> __2();

    @Override
    public List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
        List list = super.entityNames();
        Pair<String, B> pair = __2();
        // The pair is added after the superclass's entries, so it follows them in the returned
        // list.
        list.add(pair);
        return list;
    }
}
