package di.builders;

import androidx.fragment.app.Fragment;

import binding.BoundInstance;
import components.FragmentComponent;
import definition.ComponentDefinition;

/**
 * Builder of {@link FragmentComponent}.
 */
@ComponentDefinition.Builder
public interface FragmentComponentBuilder {
  /**
   * Binds the Fragment so FragmentComponent bindings can request it.
   */
  FragmentComponentBuilder setFragment(@BoundInstance Fragment arg0);

  /** Returns the component. */
  FragmentComponent build();
}
