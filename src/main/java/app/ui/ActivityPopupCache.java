/*
 * Keeps at most one popup per activity in a static SparseArray keyed by the activity's hashCode.
 * Putting a new popup for the same activity dismisses the previous one if it is a showing
 * PopupWindow. Entries hold weak references, so a popup can be collected and its entry then reads
 * as null.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class ActivityPopupCache {

    // 使用 SparseArray<WeakReference<Object>> 来保存 popup
    public static SparseArray<WeakReference<Object>> popups = new SparseArray<>();

    /**
     * 从 Context 向上寻找 Activity（处理 ContextWrapper 的情况）。
     */
    public static Activity findActivity(Context context) {
        Context ctx = context;
        Activity act = null;
        // Unwraps ContextWrapper layers until an Activity is found. A context that is neither an
        // Activity nor a wrapper yields null.
        while (act == null && ctx != null) {
            if (ctx instanceof Activity) {
                act = (Activity) ctx;
            } else if (ctx instanceof ContextWrapper) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            } else {
                ctx = null;
            }
        }
        return act;
    }

    /**
     * 获取用于缓存的 key：优先使用 Activity 的 hashCode，否则使用 context 的 hashCode。
     */
    public static int getContextKey(Context context) {
        Activity act = findActivity(context);
        // context must be non-null, since the fallback calls its hashCode.
        return act != null ? act.hashCode() : context.hashCode();
    }

    /**
     * 判断 popup 是否是 PopupWindow 并且正在显示则关闭。
     */
    public static void dismissPopup(Object popup) {
        if (popup instanceof PopupWindow) {
            PopupWindow pw = (PopupWindow) popup;
            if (pw.isShowing()) {
                pw.dismiss();
            }
        }
    }

    /**
     * 从缓存中移除对应 context 的 popup（如果存在）。
     */
    public static void removePopup(Context context, Object popup) {
        // Removes whatever is stored under the context's key, whichever popup that is.
        popups.remove(getContextKey(context));
    }

    /**
     * 将 popup 放入缓存，并关闭已存在的另一个旧 popup。
     * 注意：仅负责管理缓存和关闭 PopupWindow，不负责设置内容或显示。
     */
    public static void putPopup(Context context, Object popup) {
        int key = getContextKey(context);
        // 若已存在旧 popup，则尝试关闭
        if (popups.get(key) != null) {
            Object prev = popups.get(key).get();
            // A cleared weak reference gives null, and then nothing is dismissed. Putting the same
            // popup again leaves it showing.
            if (prev != null && prev != popup) {
                dismissPopup(prev);
            }
        }
        // 放入新的 popup（使用弱引用）
        popups.put(key, new WeakReference<>(popup));
    }
}
