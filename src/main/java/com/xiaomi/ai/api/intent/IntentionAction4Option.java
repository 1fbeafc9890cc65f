/*
 * Extends the single-entity action with three optional entities supplied by __2, __3 and __4.
 * entityNames starts from the superclass's list and passes each optional pair to the inherited
 * append in numeric order, matching the order of the type parameters B, C and D.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;
import com.xiaomi.common.Pair;

import java.util.List;

public abstract class IntentionAction4Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>, D extends IntentionEntity<?, ?>>
        extends IntentionAction1<A> {


    public IntentionAction4Option(A entity) {
        super(entity);
    }

    public abstract Pair<String, Optional<B>> __2();

    public abstract Pair<String, Optional<C>> __3();

    public abstract Pair<String, Optional<D>> __4();

    @Override
    public List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
        // The list returned by the superclass is the one extended and returned.
        List list = super.entityNames();

        Pair<String, Optional<B>> pairFirst = __2();
        append(pairFirst, list);

        Pair<String, Optional<C>> pairSecond = __3();
        append(pairSecond, list);

        Pair<String, Optional<D>> thirdPair = __4();
        append(thirdPair, list);
        return list;
    }

}
