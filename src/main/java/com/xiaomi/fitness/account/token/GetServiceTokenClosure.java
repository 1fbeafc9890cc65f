/*
 * Replays the wrapped getServiceToken body with the captured call values and returns its result.
 */
package com.xiaomi.fitness.account.token;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around-advice closure that runs the original TokenManagerImpl getServiceToken body.
 */
public class GetServiceTokenClosure extends AroundClosure {
    public GetServiceTokenClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objs) throws InterruptedException {
        Object[] state = this.state;
        // state holds the target, a String, a boolean, a long and the join point, in that order.
        // Conversions unboxes the stored boolean and long.
        return TokenManagerImpl.getServiceToken_aroundBody0((TokenManagerImpl)state[0], (String)state[1], Conversions.booleanValue(state[2]), Conversions.longValue(state[3]), (JoinPoint)state[4]);
    }
}
