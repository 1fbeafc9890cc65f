/*
 * Static bounds and clamp helpers for age and heart-rate values. Each clamp reads its limits from
 * the arrays here and pins the input into that inclusive range. sliderRange and targetRange are
 * public, non-final arrays, so a change to them affects every later call. Birthday.MIN_AGE reads
 * getMinAge once, when the Birthday class loads.
 */
package common;

public class HealthRangeHelper {
    public static final String TAG = "MiaoHealthEvaluationHelper"; // 日志标签

    /**
     * Index 0 is the minimum age and index 1 the maximum, and clampAge treats both as inclusive.
     */
    public static final int[] AGE_RANGE = {14, 150};               // 年龄过滤范围
    public static int[] sliderRange = {20, 250};
    public static int[] targetRange = {100, 220};
    public static final int[] validRange = {20, 250};
    public static int UNSET_VALUE = 0;
    public static int DEFAULT_VALUE = 1;                          // 替代未设定值


    public static int getMinAge() {
        return AGE_RANGE[0];
    }

    public static int[] getTargetRange() {
        return targetRange;
    }

    public static int[] getSliderRange() {
        return sliderRange;
    }

    public static int getValidMin() {
        return validRange[0];
    }

    public static int getValidMax() {
        return validRange[1];
    }

    public static int clampAge(int age) {
        int min_range = getMinAge();
        int max_range = AGE_RANGE[1];
        if (age < min_range) {
            // Clamp minimum age to min_range
            return min_range;
        } else if (age > max_range) {
            // CLamp age to max_range
            return max_range;
        }

        return age;
    }

    public static int clampSlider(int heart_rate) {
        int min_range = getSliderRange()[0];
        int max_range = getSliderRange()[1];

        if (heart_rate < min_range) {
            return min_range;
        } else if (heart_rate > max_range) {
            return max_range;
        }

        return heart_rate;
    }

    /**
     * Takes and returns a double, so values inside the range keep their fraction, while values
     * outside become the integer bound: 12.5 gives 20.0.
     */
    public static double clampValidRange(double heart_rate) {
        int min_range = getValidMin();
        int max_range = getValidMax();

        if (heart_rate < min_range) {
            return min_range;
        } else if (heart_rate > max_range) {
            return max_range;
        }

        return heart_rate;
    }

    /**
     * Maps UNSET_VALUE (0) to DEFAULT_VALUE (1). Both are mutable statics, so the values read at
     * call time are used.
     */
    public static int resolveUnset(int value) {
        if (value == UNSET_VALUE) {
            return DEFAULT_VALUE;
        }

        return value;
    }

    /**
     * Scales to a percentage, truncates, clamps against the slider range and scales back. 0.5 goes
     * 50 → 50 → 0.5, 0.1 goes 10 → 20 → 0.2, and 3.0 goes 300 → 250 → 2.5.
     */
    public static float clampFraction(float fraction) {
        return clampSlider((int) (fraction*100))/100f;
    }

    public int precision = 2;

}
