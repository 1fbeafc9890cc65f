package di.builders;

import androidx.lifecycle.SavedStateHandle;

import binding.BoundInstance;
import components.ViewModelComponent;
import definition.ComponentDefinition;
import viewmodel.ViewModelOwner;

/**
 * Builder of {@link ViewModelComponent}.
 */
@ComponentDefinition.Builder
public interface ViewModelComponentBuilder {
  /**
   * Binds the SavedStateHandle for the ViewModel being created.
   */
  ViewModelComponentBuilder setSavedStateHandle(@BoundInstance SavedStateHandle arg0);

  /**
   * Both setters must be called before build().
   */
  ViewModelComponentBuilder setOwner(@BoundInstance ViewModelOwner arg0);

  /** Returns the component. */
  ViewModelComponent build();
}
