// Stand-in for the app's generated DataBindingComponent: the layouts here use no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
