/*
 * Extends the single-entity action with two optional entities, supplied by __2 and __3.
 * entityNames starts from the superclass's list, then hands each optional pair to the inherited
 * append in that order.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;
import com.xiaomi.common.Pair;

import java.util.List;

public abstract class IntentionAction3Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>>
        extends IntentionAction1<A> {


    public IntentionAction3Option(A entity) {
        super(entity);
    }

    public abstract Pair<String, Optional<B>> __2();

    public abstract Pair<String, Optional<C>> __3();

    @Override
    public List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
        List list = super.entityNames();

        Pair<String, Optional<B>> pairFirst = __2();
        append(pairFirst, list);

        Pair<String, Optional<C>> pairSecond = __3();
        // __3 is called only after the __2 pair has been handed on, so the list order follows the
        // method numbers.
        append(pairSecond, list);
        return list;
    }

}
