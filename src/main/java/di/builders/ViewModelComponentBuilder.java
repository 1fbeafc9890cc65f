/*
 * Hilt builder for the view model component. Both setters bind their argument into the component,
 * so bindings there can inject the saved-state handle and the view model lifecycle.
 */
package di.builders;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.DefineComponent;
import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builder of {@link ViewModelComponent}.
 */
@DefineComponent.Builder
public interface ViewModelComponentBuilder {
  ViewModelComponentBuilder setSavedStateHandle(@BindsInstance SavedStateHandle arg0);

  ViewModelComponentBuilder setOwner(@BindsInstance ViewModelLifecycle arg0);

  /** Returns the component. */
  ViewModelComponent build();
}
