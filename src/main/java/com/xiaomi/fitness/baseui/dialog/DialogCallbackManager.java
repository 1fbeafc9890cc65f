/*
 * Fans dialog callbacks out to a shared set of listeners through one process-wide instance. A
 * dialog is hooked up by register, which attaches the single dispatcher callback to it. Each event
 * the dialog reports to the dispatcher is then forwarded to every callback in the set. Listeners
 * join and leave with addCallback and removeCallback independently of which dialogs are
 * registered, so one listener hears events from all registered dialogs, told apart by dialogName.
 */
package com.xiaomi.fitness.baseui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * handle dialog callbacks, dispatch all callbacks to any registered handler
 * usage: register a dialog to the manager and its callbacks are dispatched to every added callback
 */
public class DialogCallbackManager {
    public final static DialogCallbackManager instance = new DialogCallbackManager();
    /**
     * Backed by a ConcurrentHashMap, so callbacks may be added or removed while a dispatch is
     * iterating, and adding a null callback throws NullPointerException.
     */
    public final Set<DialogCallback> callbacks = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final DialogCallback dispatcher = new DialogCallback() {
        @Override
        public void onDialogClick(String dialogName, DialogInterface dialog, int which) {
            for (DialogCallback cb : callbacks) {
                if (cb != null) {
                    cb.onDialogClick(dialogName, dialog, which);
                }
            }
        }

        @Override
        public void onDialogEvent(String dialogName, DialogInterface dialog, int event) {
            for (DialogCallback cb : callbacks) {
                if (cb != null) {
                    cb.onDialogEvent(dialogName, dialog, event);
                }
            }
        }

        @Override
        public boolean onDialogKeyEvent(String dialogName, DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
            // Stops at the first callback that consumes the key and returns true. The set has no
            // fixed order, so when several would consume it, which one wins is not defined.
            for (DialogCallback cb : callbacks) {
                if (cb != null && cb.onDialogKeyEvent(dialogName, dialog, keyCode, keyEvent)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onDialogMultiClick(String dialogName, int which, boolean isChecked) {
            for (DialogCallback cb : callbacks) {
                if (cb != null) {
                    cb.onDialogMultiClick(dialogName, which, isChecked);
                }
            }
        }
    };

    public static DialogCallbackManager getInstance() {
        return instance;
    }

    public void register(@NonNull CommonDialog dialog) {
        Objects.requireNonNull(dialog);
        dialog.addDialogCallback(dispatcher);
    }

    public void unregister(@NonNull CommonDialog dialog) {
        Objects.requireNonNull(dialog);
        dialog.removeDialogCallback(dispatcher);
    }

    public void addCallback(DialogCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(DialogCallback callback) {
        callbacks.remove(callback);
    }
}
