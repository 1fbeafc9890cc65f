/*
 * Click listener that forwards dialog button clicks to an inner listener. The inner listener can
 * be replaced, or dropped once the dialog's window detaches. Once the inner listener is null,
 * clicks are silently ignored.
 */
package com.xiaomi.fitness.login.region;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewTreeObserver;

public class DialogClickWrapper implements DialogInterface.OnClickListener{
    public DialogInterface.OnClickListener listener;



    /**
     * The static setter can also pass null, which turns later clicks into no-ops.
     */
    public static void setListener(DialogClickWrapper instance,DialogInterface.OnClickListener listener) {
        instance.listener = listener;
    }

    public static DialogClickWrapper create(DialogInterface.OnClickListener listener){
        return new DialogClickWrapper(listener);
    }

    /**
     * 在dialog的窗口detach时释放持有的DialogInterface.OnClickListener引用。
     * @param dialog 所在的dialog
     */
    public void clearOnWindowDetach(Dialog dialog) {
        // With a null dialog no detach hook is installed, so the listener stays held until
        // setListener replaces it.
        if(dialog == null ) return;
        // This requires the dialog to already have a window. On detach the inner reference is
        // dropped, so the wrapper no longer keeps that listener reachable.
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
            }

            @Override
            public void onWindowDetached() {
                listener = null;
            }
        });
    }

    private DialogClickWrapper(DialogInterface.OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener is null after a window detach or after setListener(null), and the click is
        // then dropped.
        if(listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
