package com.xiaomi.fitness.net.url;

import org.aspectj.runtime.internal.AroundClosure;

import okhttp3.HttpUrl;

import org.aspectj.lang.JoinPoint;

/**
 * Captured state holds the target, the url and the join point in slots 0, 1 and 2; the casts in
 * run depend on that order.
 */
public class GetSecretClosure extends AroundClosure {
    public GetSecretClosure(Object[] objects) {
        super(objects);
    }

    // Runs the original getSecret body with the captured target, url and join point.
    @Override
    public Object run(Object[] args) {
        Object[] captured = this.state;
        return ApiHolder.getSecret_aroundBody0((ApiHolder) captured[0], (HttpUrl) captured[1], (JoinPoint) captured[2]);
    }
}
