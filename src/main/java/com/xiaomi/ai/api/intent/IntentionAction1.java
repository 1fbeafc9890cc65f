/*
 * Base for actions with exactly one entity argument, stored under the name "object". actionName
 * builds an ActionName from the concrete subclass's simple name and the (argument name, entity
 * name) pairs that entityNames returns. append adds a named entity to a list only when its
 * Optional is present, and returns the same list.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;
import com.xiaomi.common.Pair;

import java.util.ArrayList;
import java.util.List;

public abstract class IntentionAction1<A extends IntentionEntity<?, ?>> implements IntentionAction {

  private A object;

  public IntentionAction1(A object) {
    this.object = object;
  }

  public <T extends IntentionEntity<?, ?>>  List<Pair<String, IntentionEntity<?,?>>> append(Pair<String, Optional<T>> pair, List<Pair<String, IntentionEntity<?,?>>> entityNames){
    if (pair.right.isPresent()) {
      entityNames.add(Pair.of(pair.left, pair.right.get()));
    }
    return entityNames;
  }

  public List<Pair<String, IntentionEntity<?,?>>> entityNames(){
    List<Pair<String, IntentionEntity<?,?>>> entityNames = new ArrayList<>();
    Pair<String, A> first = __1();
    entityNames.add(Pair.<String, IntentionEntity<?,?>>of(first.left, first.right));
    return entityNames;
  }

  @Override
  public action.ActionName actionName() {
    // Uses the runtime subclass name; for example, a subclass named Play yields "Play", so
    // renaming a subclass changes its ActionName.
    String actionName = this.getClass().getSimpleName();
    List<Pair<String, String>> entityNames = new ArrayList<>();
    for (Pair<String, IntentionEntity<?,?>> pair : entityNames()) {
      entityNames.add(Pair.of(pair.left, pair.right.entityName()));
    }
    return action.ActionName.newInstance(actionName, entityNames);
  }

  public Pair<String, A> __1() { return Pair.of("object", object); }

}
