/*
 * Replays the wrapped VerifyToken cookie body with the captured call values and returns its
 * result, letting ApiException pass through to the caller.
 */
package com.xiaomi.fitness.account.token;

import com.xiaomi.fitness.net.response.ApiException;

import okhttp3.Request;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around-advice closure that runs the original VerifyToken cookie body.
 */
public class VerifyTokenCookieClosure extends AroundClosure {
    public VerifyTokenCookieClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws ApiException {
        Object[] state = this.state;
        // state holds the target, the okhttp Request, the Response, a boolean flag unboxed by
        // Conversions, and the join point, in that order.
        return VerifyToken.cookie_aroundBody0((VerifyToken)state[0], (Request)state[1], (Response)state[2], Conversions.booleanValue(state[3]), (JoinPoint)state[4]);
    }
}
