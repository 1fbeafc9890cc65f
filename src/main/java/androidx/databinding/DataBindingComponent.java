package androidx.databinding;

/**
 * The app's binding component; its layouts use static binding adapters only, so it has no getters.
 */
public interface DataBindingComponent {
}
