/*
 * Multiplies two floats, but when the product would overflow it returns plus or minus
 * Float.MAX_VALUE with the sign of the true product instead.
 */
package com.xiaomi.fitness.common.unit;

/**
 * 防止乘法溢出
 */
public class SafeFloatMath {

    public static final float MAX_FLOAT = 3.4028235E38f;

    public static float safeMultiply(float a, float b) {
        float maxDivisor = Float.MAX_VALUE / Math.abs(b);
        if (a > maxDivisor) {
            return Math.copySign(Float.MAX_VALUE, b);
        }
        if (a < -maxDivisor) {
            return -Math.copySign(Float.MAX_VALUE, b);
        }
        return a * b;
    }

}
