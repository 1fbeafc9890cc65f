/*
 * Interface for animating a dialog's content view and its mask in and out, with completion
 * callbacks.
 */
package dialog.anim;

import android.view.View;

import miuix.appcompat.app.AlertDialog;

public interface DialogAnimator {

    void hide(View view, View mask, miuix.appcompat.widget.a_2.a_3 callback);

    void reset();

    void show(View view, View mask,boolean recycleAnim, AlertDialog.c_2 callback);
}
