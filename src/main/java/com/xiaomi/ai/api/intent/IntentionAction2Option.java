/*
 * Extends the single-entity action with a second entity that may be absent; the subclass supplies
 * its name and Optional value through __2.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;
import com.xiaomi.common.Pair;

import java.util.List;

public abstract class IntentionAction2Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>>
        extends IntentionAction1<A> {


    public IntentionAction2Option(A entity) {
        super(entity);
    }


    public abstract Pair<String, Optional<B>> __2();

    @Override
    public List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
        List list = super.entityNames();
        Pair<String, Optional<B>> pair = __2();
        // Unlike the required two-entity variant, the pair goes through the inherited append
        // rather than a direct add to the list.
        append(pair, list);
        return list;
    }

}
