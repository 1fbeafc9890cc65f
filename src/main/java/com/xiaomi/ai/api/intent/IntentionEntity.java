/*
 * Builds an entity's name from its own simple class name plus, when the type returned by __1 is
 * anything other than general, that type's simple class name as the category.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

public abstract class IntentionEntity<A extends EntityType,B extends EntityType> {

    public abstract A __1();

    public action.EntityName entityName() {
        Class c = __1().getClass();

        // general 类型不带分类名
        Optional<String> categoryName = Optional.empty();
        // Exact runtime classes are compared, so a subclass of general still gets a category name.
        if (c != general.class) {
           categoryName = Optional.of(c.getSimpleName());
        }

        return new action.EntityName(this.getClass().getSimpleName(),categoryName);
    }
}
