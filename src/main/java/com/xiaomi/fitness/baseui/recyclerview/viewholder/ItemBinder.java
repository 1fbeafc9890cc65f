/*
 * Contract for a list row binder: attach a root view, bind positioned data with a selection flag,
 * apply a ViewType state, and reset.
 */
package com.xiaomi.fitness.baseui.recyclerview.viewholder;

import android.content.Context;
import android.view.View;

public interface ItemBinder<T> {
    void bindView(View itemRoot);

    void bindData(Context context, int position, T data, int selectedFlag);

    void setState(@ViewType int state);
    void reset();
}
