/*
 * Static helpers that make the device vibrate, starting from a context or a view. performHaptic
 * builds a haptic engine on each call, plays the given effect id if the engine reports support and
 * otherwise calls vibrateLong. performDefaultHaptic routes through performHaptic with
 * DEFAULT_EFFECT. performViewHaptic delegates to miuix HapticCompat, and vibrateShort and
 * vibrateLong call the system Vibrator service directly. Each entry point returns quietly on a
 * null argument.
 */
package com.xiaomi.fitness.common.utils;

import android.Manifest;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.RequiresPermission;

import miuix.view.HapticCompat;

public class HapticFeedbackUtil {
    public static final String TAG = "HapticFeedbackUtil";

    /** Effect id used by {@link #performDefaultHaptic(Context)}. */
    public static final int DEFAULT_EFFECT = 4;

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void performDefaultHaptic(Context context) {
        performHaptic(context, DEFAULT_EFFECT);
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void performHaptic(Context context, int effects) {
        if (context == null) {
            return;
        }
        // Any exception from creating or using the engine is swallowed, so callers never see a
        // failure and simply get no vibration.
        try {
            sd.HapticEngine engine = new sd.HapticEngine(context);
            // Falls back to a plain long vibration when the effect is not supported
            if (engine.isSupported(effects)) {
                engine.perform(effects);
            } else {
                vibrateLong(context);
            }
        } catch (Exception e) {
        }
    }

    public static void performViewHaptic(View view, int feedback) {
        if (view == null) {
            return;
        }
        HapticCompat.performHapticFeedback(view, feedback);
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrateShort(Context context) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Durations are in milliseconds: 12 here against 24 in vibrateLong.
            vibrator.vibrate(12);
        }
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrateLong(Context context) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(24);
        }
    }
}
