// Stand-in for the data-binding runtime's OnRebindCallback: hooks around a binding's executeBindings.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    /** Return false to cancel this rebind (onCanceled follows). */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
