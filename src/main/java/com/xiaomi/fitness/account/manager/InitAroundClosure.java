/*
 * Replays the wrapped init body with the values captured at the call site.
 */
package com.xiaomi.fitness.account.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-advice closure that runs the original AccountManagerImpl init body.
 */
public class InitAroundClosure extends AroundClosure {
    public InitAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state is read by position: 0 is the target, 1 the String argument and 2 the join point.
        // run always returns null.
        AccountManagerImpl.init_aroundBody0((AccountManagerImpl)state[0], (String)state[1], (JoinPoint)state[2]);
        return null;
    }
}
